/* Stand-ins for androidx.lifecycle's CreationExtras and MutableCreationExtras, under their short names. */
package U3

open class b_2 {
    @JvmField val a_2: MutableMap<Any?, Any?> = LinkedHashMap()
}

class c_2(initial: b_2) : b_2() {
    init {
        a_2.putAll(initial.a_2)
    }
}
