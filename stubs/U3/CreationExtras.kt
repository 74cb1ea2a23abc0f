/* Stand-ins for androidx.lifecycle's CreationExtras and MutableCreationExtras. */
package U3

open class CreationExtras {
    @JvmField val map: MutableMap<Any?, Any?> = LinkedHashMap()
}

class MutableCreationExtras(initial: CreationExtras) : CreationExtras() {
    init {
        map.putAll(initial.map)
    }
}
