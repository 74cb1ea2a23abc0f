/* Stand-in for a Compose modifier builder under its short name: b is the chain built on a. */
package W0

class i0_2(@JvmField val a: Chain) {
    @JvmField
    var b: Chain? = null

    /** Modifier elements in order; b appends one. */
    class Chain(@JvmField val elements: List<Any?>) {
        fun b(element: Any?): Chain = Chain(elements + element)
    }
}
