/* Stand-in for Compose UI's Modifier.Node under its short name: Y is its kind set. */
package j2

open class B0_2 {
    @JvmField
    var Y: Int = 0
}
