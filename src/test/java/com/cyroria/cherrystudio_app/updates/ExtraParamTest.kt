/*
 * Robolectric test that ExpoUpdates.setExtraParamAsync writes the value to the json_data table
 * under key channel, scoped by the app's package name. It then closes that database, so the next
 * call rejects with ERR_UNEXPECTED and an error-level line in the updates log.
 */
package com.cyroria.cherrystudio_app.updates

import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import expo.modules.updates.db.UpdatesDatabase
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtraParamTest {
    @Test
    fun extraParamIsStoredUnderTheAppScopeAndAFailedOneIsLogged() {
        val host = startApp()
        val context = host.reactContext
        host.value("ExpoUpdates", "setExtraParamAsync", "channel", "beta")
        val database = UpdatesDatabase.m!!
        try {
            database.db.rawQuery("SELECT value FROM json_data WHERE key = ? AND scope_key = ?", arrayOf("channel", context.packageName)).use {
                assertTrue(it.moveToFirst())
                assertEquals("beta", it.getString(0))
            }
            // Closing the connection is what makes the following call fail.
            database.db.close()
            assertTrue(host.call("ExpoUpdates", "setExtraParamAsync", "channel", "x").error!!.startsWith("ERR_UNEXPECTED"))
            val log = File(context.filesDir, "dev.expo.updates.log").readText()
            assertTrue(log, log.contains("Exception while setting extra param") && log.contains("\"level\":\"error\""))
        } finally {
            // Cleared even when an assertion fails, so the database closed above is not left in
            // that field for later tests.
            UpdatesDatabase.m = null
        }
    }
}
