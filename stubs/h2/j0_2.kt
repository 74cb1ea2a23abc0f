/* Stand-in for Compose UI's Placeable.PlacementScope under its short name: r0 rounds dp to pixels, b reads a bound by key, h, i and e place. */
package h2

open class j0_2(@JvmField val density: Float = 1f) {
    /** True while a nested placement runs. */
    @JvmField
    var x = false

    /** Known bounds by key. */
    @JvmField
    val lines = HashMap<Float, Float>()

    fun r0(dp: Float): Int = Math.round(dp * density)

    fun b(key: Float, fallback: Float): Float = lines[key] ?: fallback

    /** Places the placeable at (x, y). */
    open fun e(placeable: k0_2, x: Int, y: Int, zIndex: Float) = i(this, placeable, x, y)

    companion object {
        @JvmStatic
        fun h(scope: j0_2, placeable: k0_2, offset: Long) {
            placeable.position = offset
        }

        @JvmStatic
        fun i(scope: j0_2, placeable: k0_2, x: Int, y: Int) {
            placeable.position = (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
        }
    }
}
