/* Stand-ins for androidx.collection's SimpleArrayMap, ArrayMap, its key set and key iterator, under their short names. */
package y0

open class T_2 {
    protected val map = LinkedHashMap<Any?, Any?>()

    /** The size. */
    @JvmField var X: Int = 0

    fun isEmpty(): Boolean = X == 0

    fun get(key: Any?): Any? = map[key]

    fun put(key: Any?, value: Any?): Any? = map.put(key, value).also { X = map.size }

    internal fun keyIterator(): Iterator<Any?> = map.keys.iterator()
}

class e_2 : T_2() {
    fun keySet(): b_2 = b_2(this)
}

class b_2(@JvmField val x: T_2) : Iterable<Any?> {
    override fun iterator(): a = a(x.keyIterator())
}

class a(private val keys: Iterator<Any?>) : Iterator<Any?> by keys
