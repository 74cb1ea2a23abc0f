package app.calendar

/** Holds the offset animation of one item. */
class AnimationHolder {
    @JvmField
    val animatable = Animatable()

    class Animatable {
        var target: Any? = null
        var spec: Any? = null

        /** Animates to [target] with [spec]. */
        fun animateTo(target: Any?, spec: Any?) {
            this.target = target
            this.spec = spec
        }
    }
}
