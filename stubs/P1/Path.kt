/* Stand-in for Compose's Path, over the platform Path: translate moves it. */
package P1

class Path {
    @JvmField
    val path = android.graphics.Path()

    /** Translates by the packed offset (x high 32 bits, y low, as float bits). */
    fun translate(offset: Long) = path.offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
}
