/*
 * Runs ShareReceiverActivity on share intents under Robolectric. Each test answers the confirm
 * dialog, pumps the main looper until the work ends, and then reads the staged entry under
 * SharedFileCleaner.entriesDir, or the events the app's EventListener got. Two tests clear
 * ReactHostHolder.host before startApp, so the share reaches a freshly started app, either while
 * it already runs or once JavaScript starts to observe onShareReceived. Other tests cover the text
 * cap, discarding, unhandled actions and how URIs are taken from an intent.
 */
package share

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.cyroria.cherrystudio_app.metrics.startApp
import expo.modules.kotlin.EventListener
import expo.modules.systemintegration.ShareReceiverActivity
import host.ReactHostHolder
import java.io.ByteArrayInputStream
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ShareReceiveTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * A getter, so the entries folder is looked up again on each use.
     */
    private val entries get() = SharedFileCleaner.entriesDir(context)

    private fun start(intent: Intent) = Robolectric.buildActivity(ShareReceiverActivity::class.java, intent).setup().get()

    /**
     * Polls for up to 5 seconds, idling the main looper each round so that posted dialog and
     * finish callbacks run. On timeout it returns quietly and leaves the asserts that follow to
     * fail.
     */
    private fun waitUntil(activity: Activity, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun addStagesTextAndFileThenRelaunchesApp() {
        val uri = Uri.parse("content://docs.example/doc/1")
        // 70,000 bytes of 7 give the copied file a size the test can check.
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(ByteArray(70_000) { 7 }))
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello").putExtra(Intent.EXTRA_STREAM, uri))
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The positive button stages the share; the negative one at the discard test drops it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(activity) { activity.isFinishing }

        assertTrue(activity.isFinishing)
        assertTrue(activity.closed)
        // Each staged entry is a folder named by pendingEntryId that holds entry.json.
        val entry = JSONObject(File(entries, activity.pendingEntryId!!).resolve("entry.json").readText())
        assertEquals("hello", entry.getString("text"))
        val file = entry.getJSONArray("files").getJSONObject(0)
        // The registered stream carries no display name, and the expected name is attachment.
        assertEquals("attachment", file.getString("name"))
        assertEquals(70_000, file.getLong("size"))
        // The file's uri points at a copy on disk with the full 70,000 bytes.
        assertEquals(70_000L, File(Uri.parse(file.getString("uri")).path!!).length())
        // After staging, the activity starts the app's own package.
        assertEquals(context.packageName, shadowOf(activity).nextStartedActivity.component!!.packageName)
    }

    @Test
    fun textSharedWhileTheAppRunsReachesJavaScriptOnce() {
        val events = ArrayList<Any>()
        // The host of an earlier test in this JVM holds that test's application; this one starts anew.
        ReactHostHolder.host = null
        // Records every event the app sends, as module, name and body.
        startApp().eventListener = EventListener { module, name, body -> events.add(listOf(module, name, body)) }
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(activity) { activity.isFinishing }

        val id = activity.pendingEntryId!!
        // Exactly one event is expected, carrying the entry id and the path of its folder.
        assertEquals(listOf(listOf("ShareEntries", "onShareReceived", mapOf("id" to id, "path" to File(entries, id).path))), events)
    }

    @Test
    fun textSharedBeforeTheAppStartsReachesJavaScriptOnceItObserves() {
        // The entry is staged here before any app is started.
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "early"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil(activity) { activity.isFinishing }

        val events = ArrayList<Any>()
        ReactHostHolder.host = null
        val app = startApp().apply { eventListener = EventListener { module, name, body -> if (name == "onShareReceived") events.add(listOf(module, body)) } }
        app.startObserving("ShareEntries", "onShareReceived")
        // Starting to observe a second time must not deliver the pending entry again.
        app.startObserving("ShareEntries", "onShareReceived")
        val id = activity.pendingEntryId!!
        assertEquals(listOf(listOf("ShareEntries", mapOf("id" to id, "path" to File(entries, id).path))), events)
    }

    @Test
    fun textPastTheCapShowsErrorAndLeavesNoEntry() {
        // 131,073 characters is one more than 131,072, which is 128 × 1024.
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "x".repeat(131_073)))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The wait ends once the dialog shows the failure message, because the activity does not
        // finish in this case.
        waitUntil(activity) { shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString()?.contains("could not") == true }

        assertEquals(context.getString(com.cyroria.cherrystudio_app.R.string.share_receive_failed), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(activity.isFinishing)
        // A failed share leaves no entry folder behind.
        assertTrue(entries.listFiles().isNullOrEmpty())
    }

    @Test
    fun discardFinishesAndOtherActionsAreNotHandled() {
        val activity = start(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "hello"))
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)

        // An ACTION_VIEW intent finishes at once, with no dialog.
        assertTrue(start(Intent(Intent.ACTION_VIEW)).isFinishing)
    }

    @Test
    fun urisComeFromStreamsOrFromContentClipItems() {
        val a = Uri.parse("content://a/1")
        val multiple = Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(a))
        // For SEND_MULTIPLE, the URIs come from the EXTRA_STREAM list.
        assertEquals(listOf(a), ShareReceiverActivity.extractUris(multiple))

        // The clip starts with an https item and then gets a content item, and only the content
        // URI is expected back.
        val clip = ClipData.newRawUri("", Uri.parse("https://example.com"))
        clip.addItem(ClipData.Item(a))
        assertEquals(listOf(a), ShareReceiverActivity.extractUris(Intent(Intent.ACTION_SEND).apply { clipData = clip }))
    }
}
