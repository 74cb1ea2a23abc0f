/* Stand-in for Fresco's Preconditions, under its short name. */
package N5

object k {
    @JvmStatic
    fun checkState(expression: Boolean) {
        check(expression)
    }
}
