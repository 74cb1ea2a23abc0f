/* Stand-in for Material 3's date picker size token under its short name (dp). */
package m1

object z1_2 {
    /** The recommended cell size for accessibility. */
    @JvmField
    val a_2 = 48f
}
