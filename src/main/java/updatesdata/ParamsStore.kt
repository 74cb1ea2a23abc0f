package updatesdata

import android.content.ContentValues
import expo.modules.updates.db.UpdatesDatabase

/**
 * The updates parameters, kept as key/value rows of json_data under a scope key.
 */
object ParamsStore {
    /** Replaces the value of [key] in [scopeKey] with [value], in one transaction. */
    @JvmStatic
    fun setValue(database: UpdatesDatabase, scopeKey: String, key: String, value: String) {
        val db = database.db
        db.beginTransaction()
        try {
            db.delete("json_data", "key = ? AND scope_key = ?", arrayOf(key, scopeKey))
            db.insertOrThrow("json_data", null, ContentValues().apply {
                put("key", key)
                put("value", value)
                put("last_updated", System.currentTimeMillis())
                put("scope_key", scopeKey)
            })
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }
}
