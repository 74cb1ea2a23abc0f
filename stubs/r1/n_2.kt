/* Stand-in for Material 3's date picker tokens under their short name (dp). */
package r1

object n_2 {
    /** The height of a date's state layer. */
    @JvmField
    val k = 40f
}
