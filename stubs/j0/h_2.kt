/* Stand-in for a Material 3 date picker layout helper under its short name. */
package j0

object h_2 {
    /** The gap between [count] cells of [cell] width spread over [width], split in [divisions]. */
    @JvmStatic
    fun b(count: Float, cell: Float, width: Float, divisions: Float): Float = (width - count * cell) / divisions
}
