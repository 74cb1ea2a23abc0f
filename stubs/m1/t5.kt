/* Stand-in for a renamed Compose text value holder; x is its shared default. */
package m1

object t5 {
    @JvmField
    val x: Any = Any()
}
