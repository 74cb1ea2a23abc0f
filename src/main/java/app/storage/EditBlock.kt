package app.storage

import androidx.datastore.preferences.core.MutablePreferences

/** Runs a Java caller's edit function on the preferences being edited. */
class EditBlock(private val edit: Function1<*, *>, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (MutablePreferences) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(preferences: MutablePreferences) {
        (edit as (MutablePreferences) -> Any?).invoke(preferences)
    }
}
