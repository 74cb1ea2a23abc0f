package app.ui

/** A shown state that lasts until dismissed; a state that is not persistent times out. */
class TimedState(@JvmField val isPersistent: Boolean) {
    @Volatile @JvmField var dismissed = false

    fun dismiss() {
        dismissed = true
    }
}
