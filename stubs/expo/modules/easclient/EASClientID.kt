/* Stand-in for expo-eas-client's EASClientID: one random installation id, kept in shared preferences. */
package expo.modules.easclient

import android.content.Context
import java.util.UUID

class EASClientID(private val context: Context) {
    val uuid: UUID
        get() {
            val prefs = context.getSharedPreferences("dev.expo.EASSharedPreferences", Context.MODE_PRIVATE)
            prefs.getString("eas-client-id", null)?.let { return UUID.fromString(it) }
            return UUID.randomUUID().also { prefs.edit().putString("eas-client-id", it.toString()).commit() }
        }
}
