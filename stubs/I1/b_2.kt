/* Stand-in for a renamed Compose alignment holder; x is the fixed alignment. */
package I1

object b_2 {
    @JvmField
    val x: Any = Any()
}
