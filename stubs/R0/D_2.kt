/* Stand-in for Compose foundation's PagerState under its short name: i awaits its layout, j keeps a page in range, s snaps to a page. */
package R0

abstract class D_2 {
    abstract suspend fun i()

    abstract fun j(page: Int): Int

    abstract fun s(pageOffsetFraction: Float, page: Int, forceRemeasure: Boolean)
}
