/*
 * Creates ExpoImage views through the app's view manager with one source URI each and checks the
 * image events dispatched plus the loaded drawable. A data URI holding a 12 by 9 PNG, a thumbhash
 * URI and a bad thumbhash are shown in turn; the event list is cleared between them, so each check
 * reads index 0 as the start event and index 1 as the outcome.
 */
package elsatro

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager
import expo.modules.image.ImageViewEvent
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageViewLoadTest {
    @Test
    @Suppress("UNCHECKED_CAST")
    fun imageViewLoadsDataUriAndThumbhashWithItsEvents() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.reactHost as ReactHostImpl
        val reactContext = host.currentReactContext as ReactApplicationContext
        val events = ArrayList<ImageViewEvent>()
        // Keeps only image events, so indexes count image events alone.
        UIManagerHelper.f(reactContext).addListener { if (it is ImageViewEvent) events.add(it) }
        val manager = host.viewManagers.single { (it as ViewManager<*, *>).getName() == "ExpoImage" } as ViewManager<android.widget.ImageView, Any>
        // Every view gets tag 3 on surface 1, with the source passed as a one-element list of uri
        // maps.
        fun show(uri: String) = manager.createView(3, ThemedReactContext(reactContext, activity, "main", 1), ReactStylesDiffMap(mapOf("source" to listOf(mapOf("uri" to uri)))), null)

        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val view = show("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        // Loading has finished by the time createView returns: onLoadStart, then onLoad.
        assertEquals(listOf("onLoadStart", "onLoad"), events.map { it.getEventName() })
        // The load event reports the decoded bitmap's 12 by 9 size and the view tag 3.
        assertEquals(listOf(12, 9, 3), (events[1].body!!["source"] as Map<*, *>).let { listOf(it["width"], it["height"], events[1].viewTag) })
        assertEquals(12, (view.drawable as BitmapDrawable).bitmap.width)

        events.clear()
        show("thumbhash:/1QcSHQRnh493V4dIh4eXh1h4kJUI")
        // The thumbhash source reports 32 px height, the same bitmap height the fetcher test
        // asserts.
        assertEquals(32, (events[1].body!!["source"] as Map<*, *>)["height"])

        events.clear()
        show("thumbhash:/AAE=")
        assertEquals("onError", events[1].getEventName())
        // A bad hash gives onError, with the fetcher's decode message as the error string.
        assertTrue((events[1].body!!["error"] as String).startsWith("Cannot decode provided elsatro 'AAE='"))
    }
}
