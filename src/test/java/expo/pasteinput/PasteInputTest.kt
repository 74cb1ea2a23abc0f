/*
 * Wraps an EditText in the ExpoPasteInput view, pastes from the clipboard through the text context
 * menu, and checks the onPaste events recorded by the app context's event listener. Plain text is
 * inserted into the field and reported as text. An image clip is not inserted; it is reported with
 * uris of files that hold the copied bytes.
 */
package expo.pasteinput

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.net.Uri
import android.view.ViewGroup
import android.widget.EditText
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.kotlin.EventListener
import java.io.ByteArrayInputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PasteInputTest {
    @Test
    fun pasteIntoTheWrappedInputSendsOneOnPasteWithItsContent() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = (activity.reactHost as ReactHostImpl).appContext!!
        val events = ArrayList<Triple<String, String, Map<String, Any?>?>>()
        // Records module, event name and body of every event sent through the app context.
        host.eventListener = EventListener { module, name, body -> events.add(Triple(module, name, body)) }
        val view = host.createView("ExpoPasteInput", activity) as ViewGroup
        val input = EditText(activity)
        view.addView(input)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)

        clipboard.setPrimaryClip(ClipData.newPlainText("", "pasted text"))
        // onTextContextMenuItem returns true when the paste was handled.
        assertTrue(input.onTextContextMenuItem(android.R.id.paste))
        assertEquals("pasted text", input.text.toString())
        assertEquals(listOf(Triple("ExpoPasteInput", "onPaste", mapOf("type" to "text", "value" to "pasted text"))), events)

        val image = Uri.parse("content://media/external/images/7")
        // Three bytes are served for the content URI so the paste can read the image.
        shadowOf(activity.contentResolver).registerInputStream(image, ByteArrayInputStream(byteArrayOf(1, 2, 3)))
        clipboard.setPrimaryClip(ClipData(ClipDescription("", arrayOf("image/png")), ClipData.Item(image)))
        input.onTextContextMenuItem(android.R.id.paste)
        // The field text is unchanged by the image paste.
        assertEquals("pasted text", input.text.toString())
        val (_, name, body) = events.last()
        assertEquals(2, events.size)
        assertEquals("onPaste" to "images", name to body!!["type"])
        // Each reported uri is a file whose length equals the 3 registered bytes.
        assertEquals(listOf(3L), (body["uris"] as List<*>).map { File(Uri.parse(it as String).path!!).length() })
    }
}
