/* Stand-in for Fresco's CountingLruMap, under its short name. */
package A

class c_2 {
    private val map = LinkedHashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?) = map.put(key, value)

    /** Removes and returns the entry of [key]. */
    fun H(key: Any?): Any? = map.remove(key)
}
