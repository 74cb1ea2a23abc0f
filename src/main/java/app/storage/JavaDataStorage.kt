package app.storage

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

/** Preferences storage for Java callers; [editing] marks an edit running on this thread. */
class JavaDataStorage(@JvmField val dataStore: DataStore<Preferences>) {
    @JvmField val editing: ThreadLocal<Boolean> = ThreadLocal()
}
