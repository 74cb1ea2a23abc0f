/*
 * Drives the ExpoQuickLook module through the app's React host under Robolectric, calling openFile
 * and canOpenFile with a promise that records its result. start builds MainActivity, takes the
 * AppContext from its host and resumes the React context with that activity, so calls find a
 * current activity. Tests that open a file then read the chooser intent the activity was asked to
 * start. A local file reaches the chooser through a content URI, and a remote one is first
 * downloaded with its request headers.
 */
package quicklook

import android.content.Intent
import android.content.ComponentName
import android.content.IntentFilter
import android.webkit.MimeTypeMap
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import java.io.File
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuickLookTest {
    private lateinit var activity: MainActivity
    private lateinit var appContext: AppContext

    /**
     * Keeps the last resolve or reject; value starts as "unset", so a resolve with null can be
     * told apart from no resolve at all.
     */
    private class Answer : Promise {
        var value: Any? = "unset"
        var code: String? = null
        var message: String? = null
        override fun resolve(value: Any?) { this.value = value }
        override fun reject(code: String, message: String?, cause: Throwable?) { this.code = code; this.message = message }
    }

    @Before
    fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        appContext = (activity.reactHost as ReactHostImpl).appContext!!
        (activity.reactHost as ReactHostImpl).currentReactContext!!.onHostResume(activity)
        // Gives the shadow MimeTypeMap a pdf mapping, so that Report.pdf and Report.PDF resolve to
        // application/pdf.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
    }

    /**
     * Calls a module function by name with a single argument, and the tests read the returned
     * Answer as soon as the call returns.
     */
    private fun call(fn: String, arg: Any) = Answer().also { appContext.callFunction("ExpoQuickLook", fn, listOf(arg), it) }

    /**
     * Pops the next started activity, expects it to be a chooser carrying the given title ("Open
     * file with" when the call passes none), and returns the view intent wrapped inside it.
     */
    private fun viewIntent(title: String = "Open file with"): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(title, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
    }

    @Test
    fun localFileOpensInAChooserThroughTheFileProvider() {
        val file = File(activity.cacheDir, "Report.pdf").apply { writeText("%PDF") }
        val answer = call("openFile", mapOf("uri" to "file://" + file.path, "chooserTitle" to "Open with"))
        assertEquals(null, answer.value)
        val view = viewIntent("Open with")
        assertEquals("application/pdf", view.type)
        // The authority is the package name plus ExpoQuickLookFileProvider, and the file's
        // canonical path follows /root.
        assertEquals("content://com.cyroria.cherrystudio_app.ExpoQuickLookFileProvider/root" + file.canonicalPath, view.data.toString())
        // Without the read grant, the app picked in the chooser could not open the content URI.
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun remoteFileIsDownloadedWithItsHeadersFirst() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("hello"))
            val url = server.url("/files/note.txt").toString()
            call("openFile", mapOf("uri" to url, "requestOptions" to mapOf("headers" to mapOf("Authorization" to "Bearer t"))))
            // takeRequest shows that the Authorization header from requestOptions went out with
            // the download.
            assertEquals("Bearer t", server.takeRequest().getHeader("Authorization"))
            assertEquals("text/plain", viewIntent().type)
            // The download is saved under the cache's quicklook folder, named after the URL's last
            // segment, note.txt.
            assertEquals("hello", File(appContext.reactContext.cacheDir, "quicklook/note.txt").readText())
        }
    }

    @Test
    fun missingFileOrActivityRejects() {
        val missing = call("openFile", mapOf("uri" to "/nowhere/a.pdf"))
        assertEquals("File not found at path: /nowhere/a.pdf", missing.message)
        (activity.reactHost as ReactHostImpl).currentReactContext!!.onHostResume(null)
        assertEquals("ERR_MISSING_ACTIVITY", call("canOpenFile", "/x.pdf").code)
    }

    @Test
    fun remoteUriIsJudgedByItsExtension() {
        val viewer = ComponentName("viewer", "viewer.Pdf")
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        // The filter needs CATEGORY_DEFAULT, because an implicit ACTION_VIEW intent only resolves
        // to activities that declare it.
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW, "application/pdf").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        // The upper-case .PDF still maps to application/pdf, which the registered viewer handles.
        assertEquals(true, call("canOpenFile", "https://host/docs/Report.PDF").value)
        // The dot is in a folder name and the last segment has none, so no type is found.
        assertEquals(false, call("canOpenFile", "https://host/dir.v2/readme").value)
        assertEquals(false, call("canOpenFile", "https://host/a.zzz").value)
    }
}
