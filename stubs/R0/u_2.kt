/* Stand-in for a Compose layout's placement block under its short name: places each placeable at the origin. */
package R0

class u_2(@Suppress("UNUSED_PARAMETER") kind: Int, private val placeables: List<*>) {
    fun invoke(scope: h2.j0_2) {
        for (placeable in placeables) h2.j0_2.i(scope, placeable as h2.k0_2, 0, 0)
    }
}
