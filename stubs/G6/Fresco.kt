/* Stand-ins for Fresco's counting cache graph, its entries and a key holder, under their short names. */
package G6

open class e_2

/** The cache: exclusive entries and all cached entries, each keyed by cache key. */
class i_2 : e_2() {
    @JvmField val exclusiveEntries = A.c_2()
    @JvmField val cachedEntries = A.c_2()

    companion object {
        @JvmStatic
        fun f(entry: d_2?) {
            entry?.valueRef?.close()
        }
    }
}

/** An entry: its value reference and its client count. */
class d_2(@JvmField val valueRef: R5.b_2?, @JvmField var clientCount: Int)

class n_2 {
    @JvmField var x: Any? = null
}
