package nodes

import effects.ConfigKey
import java.util.WeakHashMap

/**
 * Config values provided per owner and key.
 */
object ConfigStore {
    private val values = WeakHashMap<Any, MutableMap<ConfigKey, Any?>>()

    @JvmStatic
    @Synchronized
    fun provide(owner: Any, key: ConfigKey, value: Any?) {
        values.getOrPut(owner) { HashMap() }[key] = value
    }

    /** The value provided to owner under key, or null. */
    @JvmStatic
    @Synchronized
    fun lookup(owner: Any, key: ConfigKey): Any? = values[owner]?.get(key)
}
