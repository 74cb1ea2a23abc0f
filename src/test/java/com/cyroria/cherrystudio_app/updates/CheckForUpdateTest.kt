/*
 * Robolectric tests of ExpoUpdates.checkForUpdateAsync against a local manifest server, after the
 * update URL and channel header have been overridden. Manifests are stamped relative to the app's
 * first install time, so the offset decides whether the served update counts as newer. The tests
 * also cover disabled updates, a server error written to the updates log, and a manifest filter
 * that rejects a newer update.
 */
package com.cyroria.cherrystudio_app.updates

import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import expo.modules.kotlin.AppContext
import java.io.File
import java.net.InetAddress
import java.time.Instant
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CheckForUpdateTest {
    private val server = MockWebServer().apply { start(InetAddress.getByName("127.0.0.1"), 0) }

    @After
    fun stop() = server.shutdown()

    /** A manifest created [offset] ms after the app's install. */
    private fun manifest(host: AppContext, id: String, offset: Long, metadata: String = "{}"): MockResponse {
        val context = host.reactContext
        val installed = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
        // With offset 60_000 the manifest is one minute newer than the install; with -60_000 it is
        // one minute older.
        return MockResponse().setBody("""{"id":"$id","createdAt":"${Instant.ofEpochMilli(installed + offset)}","metadata":$metadata}""")
    }

    private fun check(host: AppContext) = host.value("ExpoUpdates", "checkForUpdateAsync") as Map<*, *>

    private fun override(host: AppContext) = host.value("ExpoUpdates", "setUpdateURLAndRequestHeadersOverride",
        mapOf("updateUrl" to server.url("/manifest").toString(), "requestHeaders" to mapOf("expo-channel-name" to "beta")))

    @Test
    fun checkAnswersWhetherTheServersUpdateIsNewerThanTheInstalledOne() {
        val host = startApp()
        // Clearing the override with null leaves no update URL, so the check rejects with
        // ERR_UPDATES_DISABLED.
        host.value("ExpoUpdates", "setUpdateURLAndRequestHeadersOverride", null)
        assertTrue(host.call("ExpoUpdates", "checkForUpdateAsync").error!!.startsWith("ERR_UPDATES_DISABLED"))

        override(host)
        server.enqueue(manifest(host, "new", 60_000))
        server.enqueue(manifest(host, "old", -60_000))
        // Consumed in order by the three checks below: newer, older, then a 500 that ends in
        // ERR_UPDATES_CHECK and a log entry.
        server.enqueue(MockResponse().setResponseCode(500))
        val newer = check(host)
        assertEquals(true, newer["isAvailable"])
        assertEquals("new", (newer["manifest"] as Map<*, *>)["id"])
        assertEquals("beta", server.takeRequest().getHeader("expo-channel-name"))
        assertEquals(false, check(host)["isAvailable"])
        assertTrue(host.call("ExpoUpdates", "checkForUpdateAsync").error!!.startsWith("ERR_UPDATES_CHECK"))
        val log = File(host.reactContext.filesDir, "dev.expo.updates.log").readText()
        assertTrue(log, log.contains("Exception while checking for update") && log.contains("500"))
    }

    @Test
    fun aNewerUpdateWhoseMetadataFailsTheServersFiltersIsNotAvailable() {
        val host = startApp()
        override(host)
        // The update is newer, but its metadata branch preview does not match the server's filter
        // branch main.
        server.enqueue(manifest(host, "preview", 60_000, """{"branch":"preview"}""").setHeader("expo-manifest-filters", """{"branch":"main"}"""))
        assertEquals(false, check(host)["isAvailable"])
    }
}
