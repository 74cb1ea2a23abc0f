// Stands in for expo-fetch's dependency container (renamed into app.registry): entries by type name, resolved when read.
package app.registry

data class TypeKey(val name: String)

class Registry {
    @JvmField val container = HashMap<TypeKey, Any?>()
}

class RegistryOwner {
    @JvmField val registry = Registry()
}

object ModuleResolver {
    /** The entry's value; a lazy entry is created on first read. */
    fun resolve(entry: Any?): Any? = if (entry is Lazy<*>) entry.value else entry
}

/** A registration stored in a config store. */
class Registration(@JvmField val key: TypeKey)
