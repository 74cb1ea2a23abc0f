/* Stand-in for Material 3's badge tokens under their short name (dp). */
package r1

object b_2 {
    /** The size of a large badge. */
    @JvmField
    val f = 16f
}
