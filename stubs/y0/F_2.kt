/* Stand-in for a Compose UI node tracker under its short name: a adds a node. */
package y0

class F_2 {
    @JvmField
    val nodes = ArrayList<j2.B0_2>()

    fun a(node: j2.B0_2) {
        nodes.add(node)
    }
}
