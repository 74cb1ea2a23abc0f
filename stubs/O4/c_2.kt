/* Stand-in for expo-eas-client's EASClientID: one random installation id, kept in shared preferences. */
package O4

import android.content.Context
import java.util.UUID

class c_2(private val context: Context) {
    fun j(): UUID {
        val prefs = context.getSharedPreferences("dev.expo.EASSharedPreferences", Context.MODE_PRIVATE)
        prefs.getString("eas-client-id", null)?.let { return UUID.fromString(it) }
        return UUID.randomUUID().also { prefs.edit().putString("eas-client-id", it.toString()).commit() }
    }
}
