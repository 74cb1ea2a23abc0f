package app.state

/** A float that can change. */
class FloatValue(@Volatile @JvmField var value: Float) {
    fun floatValue(): Float = value
}
