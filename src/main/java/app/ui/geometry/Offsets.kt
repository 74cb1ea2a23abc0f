package app.ui.geometry

/** Offsets packed in a long: x in the high half, y in the low half, each as float bits. */
object Offsets {
    @JvmStatic
    fun of(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun times(packed: Long, factor: Float): Long = of(x(packed) * factor, y(packed) * factor)
}
