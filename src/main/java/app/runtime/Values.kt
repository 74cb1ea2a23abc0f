package app.runtime

/** A float that can change. */
class FloatValue(@Volatile @JvmField var value: Float) {
    fun floatValue() = value
}

/** A value that can change. */
class MutableValue(@Volatile @JvmField var value: Any?) {
    fun setValue(newValue: Any?) {
        value = newValue
    }
}
