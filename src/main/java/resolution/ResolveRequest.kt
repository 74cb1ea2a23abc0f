package resolution

/**
 * A request to resolve key, first in registry (when set).
 */
class ResolveRequest(@JvmField val registry: Registry?, @JvmField val key: Any?) {
    fun interface Registry {
        fun find(key: Any?): Any?
    }
}
