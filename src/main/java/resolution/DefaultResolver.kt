package resolution

import java.util.concurrent.ConcurrentHashMap

/**
 * Resolves keys that no request's registry has, from the values registered here.
 */
class DefaultResolver {
    @JvmField
    val values = ConcurrentHashMap<Any, Any>()

    fun resolve(key: Any?): Any? = if (key == null) null else values[key]

    companion object {
        @JvmField
        val instance = DefaultResolver()
    }
}
