/* Stand-ins for Fresco's counting cache graph, its entries and a key holder, under their short names. */
package G6

open class e_2

/** The cache: entries [y] and exclusive entries [X], each keyed by cache key. */
class i_2 : e_2() {
    @JvmField val y = A.c_2()
    @JvmField val X = A.c_2()

    companion object {
        @JvmStatic
        fun f(entry: d_2?) {
            entry?.b?.close()
        }
    }
}

/** An entry: its client count [c] and its value reference [b]. */
class d_2(@JvmField val b: R5.b_2?, @JvmField var c: Int)

class n_2 {
    @JvmField var x: Any? = null
}
