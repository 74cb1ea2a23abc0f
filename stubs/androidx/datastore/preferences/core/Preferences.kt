/* Stand-in for androidx.datastore's Preferences, MutablePreferences and edit: typed keys over a map. */
package androidx.datastore.preferences.core

import androidx.datastore.core.DataStore

abstract class Preferences internal constructor() {
    class Key<T>(val name: String) {
        override fun equals(other: Any?) = other is Key<*> && other.name == name

        override fun hashCode() = name.hashCode()
    }

    abstract fun asMap(): Map<Key<*>, Any>

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = asMap()[key] as T?

    fun toMutablePreferences(): MutablePreferences = MutablePreferences(LinkedHashMap(asMap()))
}

class MutablePreferences(private val values: MutableMap<Key<*>, Any> = LinkedHashMap()) : Preferences() {
    /**
     * Returns the live map; androidx.datastore's asMap returns an unmodifiable copy.
     */
    override fun asMap(): Map<Key<*>, Any> = values

    operator fun <T> set(key: Key<T>, value: T) {
        values[key] = value as Any
    }

    fun remove(key: Key<*>) {
        values.remove(key)
    }
}

suspend fun DataStore<Preferences>.edit(transform: suspend (MutablePreferences) -> Unit): Preferences =
    updateData { it.toMutablePreferences().apply { transform(this) } }
