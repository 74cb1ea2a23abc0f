/*
 * Drives the CherryDiagnostics native module through a started app host. It covers digests of
 * files named by a plain path or a file URI, and uploads of a file as a multipart POST to the
 * address held in the diagnostics_upload_url string resource.
 */
package app.sensor

import com.cyroria.cherrystudio_app.R
import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import java.io.File
import java.net.InetAddress
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DiagnosticsTest {
    @Test
    fun identifyFileGivesEachFilesDigestAndFailsForAMissingOne() {
        val host = startApp()
        val dir = host.reactContext.cacheDir.apply { mkdirs() }
        val alpha = File(dir, "alpha.txt").apply { writeText("alpha") }
        val beta = File(dir, "beta.txt").apply { writeText("beta") }
        assertEquals("8ed3f6ad685b959ead7022518e1af76cd816f8e8ec7ccdda1ed4018e8f2223f8", host.value("CherryDiagnostics", "identifyFile", alpha.path))
        assertEquals("f44e64e75f3948e9f73f8dfa94721c4ce8cbb4f265c4790c702b2d41cfbf2753", host.value("CherryDiagnostics", "identifyFile", "file://" + beta.path))
        assertNotNull(host.call("CherryDiagnostics", "identifyFile", File(dir, "missing.txt").path).error)
    }

    @Test
    fun uploadPostsToTheBackendTheSettingNamesAndAnswersWithItsReply() {
        val url = RuntimeEnvironment.getApplication().getString(R.string.diagnostics_upload_url).toHttpUrl()
        MockWebServer().use { server ->
            server.start(InetAddress.getByName(url.host), url.port)
            server.enqueue(MockResponse().setBody("{\"id\":\"r1\"}"))
            server.enqueue(MockResponse().setResponseCode(503))
            val host = startApp()
            assertEquals(true, host.value("CherryDiagnostics", "isUploadConfigured"))
            val answer = host.value("CherryDiagnostics", "upload", "crash log", "app.log", "text/plain", mapOf("build" to "42"))
            assertEquals("{\"id\":\"r1\"}", answer)
            val request = server.takeRequest(10, TimeUnit.SECONDS)!!
            assertEquals(url.encodedPath, request.path)
            val body = request.body.readUtf8()
            // The multipart body must hold the file part with its filename and type, the content
            // itself, and each extra map entry as a named part, here build set to 42.
            assertTrue(body, body.contains("name=\"file\"; filename=\"app.log\"") && body.contains("Content-Type: text/plain"))
            assertTrue(body, body.contains("crash log") && body.contains("name=\"build\"") && body.contains("\r\n\r\n42\r\n"))
            // This second upload meets the queued 503 and is expected to fail.
            assertNotNull(host.call("CherryDiagnostics", "upload", "x", "a.log", "text/plain", mapOf<String, String>()).error)
        }
    }
}
