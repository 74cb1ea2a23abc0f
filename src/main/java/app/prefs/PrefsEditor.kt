package app.prefs

/**
 * The key of one stored preference.
 */
data class PrefKey(val name: String)

/**
 * The preferences being edited: set stores a value under its key.
 */
class PrefsEditor {
    @JvmField
    val values = LinkedHashMap<PrefKey, Any?>()

    fun set(key: PrefKey, value: Any?) {
        values[key] = value
    }
}
