package geometry

/**
 * Two floats packed in a long: the first in the high 32 bits, the second in the low.
 */
class SizeValue(@JvmField val value: Long) {
    val packedValue: Long
        get() = value

    companion object {
        /** True when either packed float is NaN or infinite. */
        @JvmStatic
        fun isInvalid(packedValue: Long): Boolean {
            val first = Float.fromBits((packedValue ushr 32).toInt())
            val second = Float.fromBits(packedValue.toInt())
            return !first.isFinite() || !second.isFinite()
        }
    }
}
