/* Stand-in for Material 3's shape tokens under their short name. */
package m1

object Q1_2 {
    /** The full (circular) corner shape. */
    @JvmField
    val a_2 = M0.r0_2()
}
