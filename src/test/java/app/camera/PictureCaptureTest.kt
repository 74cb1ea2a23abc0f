/*
 * Runs the camera view's takePicture end to end under Robolectric. A helper boots the main
 * activity, creates an ExpoCamera view with id 7, calls the module function for that id with a
 * recording promise, then idles the main looper until a condition holds. The tests check the
 * resolved bundle of a normal capture and, in fast mode, a null result followed by an
 * onPictureSaved event.
 */
package app.camera

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.camera.ExpoCameraView
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.EventListener
import expo.modules.kotlin.Promise
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PictureCaptureTest {
    /**
     * Promise that keeps every resolved value and turns a rejection into one code-and-message
     * string.
     */
    private class Recorder : Promise {
        val results = ArrayList<Any?>()
        var error: String? = null
        override fun resolve(value: Any?) {
            results.add(value)
        }

        override fun reject(code: String, message: String?, cause: Throwable?) {
            error = "$code: $message"
        }
    }

    private fun takePicture(options: Map<String, Any?>, setUp: (AppContext) -> Unit = {}, until: (Recorder) -> Boolean): Recorder {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appContext = (activity.reactHost as ReactHostImpl).appContext!!
        // setUp runs before the view exists, so an event listener installed here sees every event
        // from the capture.
        setUp(appContext)
        val view = appContext.createView("ExpoCamera", activity) as ExpoCameraView
        view.id = 7
        val promise = Recorder()
        appContext.callFunction("ExpoCamera", "takePicture", listOf(options, 7), promise)
        val deadline = System.currentTimeMillis() + 10_000
        // Polling stops on success, on a rejection or after 10 seconds. Each pass drains
        // main-looper work and sleeps 10 ms so that work on other threads can finish.
        while (!until(promise) && promise.error == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertNull(promise.error)
        return promise
    }

    @Test
    fun takePictureSavesJpegAndResolvesItsBundle() {
        val promise = takePicture(mapOf("base64" to true, "quality" to 0.5)) { it.results.isNotEmpty() }
        val bundle = promise.results.single() as Bundle
        val file = File(Uri.parse(bundle.getString("uri")).path!!)
        // The saved file must exist inside a directory named Camera.
        assertTrue(file.exists() && file.parentFile!!.name == "Camera")
        assertEquals(8, bundle.getInt("width"))
        assertEquals(6, bundle.getInt("height"))
        assertTrue(bundle.getString("base64")!!.startsWith("/9j/"))
    }

    @Test
    fun fastModeResolvesNullThenSendsPictureSaved() {
        val events = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>?>()
        // The listener keeps only onPictureSaved bodies, and the loop waits for the first one; the
        // list is copy-on-write so the loop can read it while the listener appends.
        val promise = takePicture(mapOf("fastMode" to true, "id" to 3), { it.eventListener = EventListener { _, name, body -> if (name == "onPictureSaved") events.add(body) } }) { events.isNotEmpty() }
        assertNull(promise.results.single())
        assertEquals(3, events.single()!!["id"])
        assertTrue((events.single()!!["data"] as Bundle).getString("uri")!!.endsWith(".jpg"))
    }
}
