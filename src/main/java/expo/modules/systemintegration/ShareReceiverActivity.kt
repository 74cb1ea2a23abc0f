/*
 * Receives content shared into the app through send intents and asks the user whether to add it.
 * onCreate acts only on a fresh launch with ACTION_SEND or ACTION_SEND_MULTIPLE. It collects text
 * and URIs, then shows a confirmation dialog whose buttons and cancel action are handled by
 * separate listener classes. onDestroy cancels the coroutine scope and dismisses the dialog.
 * Unless closed is true, it also cleans up the files linked to pendingEntryId.
 */
package expo.modules.systemintegration

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import share.ShareActivityFinisher
import share.ShareDialogCancelListener
import share.ShareProgressListener
import share.SharedFileCleaner

class ShareReceiverActivity : Activity() {

  @JvmField
  val scope: CoroutineScope
  @JvmField
  var dialog: AlertDialog? = null

  @JvmField
  @Volatile
  var pendingEntryId: String? = null
  @JvmField
  var closed = false

  init {
    scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // FLAG_SECURE stops screenshots and screen recording of this window while shared content is on
    // screen.
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

    var shouldHandle = false
    // A recreated activity has a non-null saved state, so it finishes here instead of handling the
    // same share a second time.
    if (savedInstanceState == null) {
      shouldHandle = intent.action in listOf(
        Intent.ACTION_SEND,
        Intent.ACTION_SEND_MULTIPLE
      )
    }

    if (!shouldHandle) {
      finish()
      return
    }

    val text: String
    val uris: List<Uri>
    try {
      // Text is taken from EXTRA_TEXT first. Otherwise it joins each clip item's text or
      // http/https URI, separated by blank lines, and falls back to an empty string.
      text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()
        ?: intent.clipData?.let { clip ->
          (0 until clip.itemCount).mapNotNull { i ->
            clip.getItemAt(i).let { item ->
              item.text?.toString()
                ?: item.uri?.takeIf {
                  it.scheme in listOf(
                    "http",
                    "https"
                  )
                }?.toString()
            }
          }.joinToString("\n\n")
        }
        ?: ""

      uris = extractUris(intent)
    } catch (_: Exception) {
      finish()
      return
    }
    val builder = AlertDialog.Builder(this)
      .setTitle(R.string.notice_title)
      .setMessage(R.string.receive_content_confirmation_feedback)
      .setNegativeButton(R.string.discard, ShareActivityFinisher(0, this))
      .setPositiveButton(R.string.add, ShareProgressListener(this, text, uris))
      .setOnCancelListener(ShareDialogCancelListener(0, this))
    dialog = builder.show()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // This flag makes the saved bundle non-null, and that is what makes onCreate finish after
    // recreation.
    outState.putBoolean("closed", true)
  }

  override fun onDestroy() {
    // Cancels coroutines first so running work stops before the dialog and pending entry are
    // released.
    scope.cancel()

    dialog?.dismiss()
    dialog = null

    // Files for the pending entry are cleaned up only while closed is false.
    if (!closed) {
      pendingEntryId?.let { SharedFileCleaner.clean(applicationContext, it) }
    }
    pendingEntryId = null

    // Replaces the intent with an empty one, so the activity no longer refers to the shared
    // extras.
    intent = Intent()

    super.onDestroy()
  }

  companion object {
    // The flags that relaunch the app's task once the shared content is staged.
    const val DEFAULT_FLAGS = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP

    @JvmStatic
    fun extractUris(intent: Intent): List<Uri> {
      // ACTION_SEND_MULTIPLE reads a list of stream URIs, while any other action wraps the single
      // stream in a list. A missing extra becomes an empty list.
      val streams = if (intent.action == Intent.ACTION_SEND_MULTIPLE) {
        intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
      } else {
        listOfNotNull(intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
      } ?: emptyList()
      if (streams.isNotEmpty()) return streams.toList()

      // Without stream extras, fall back to content URIs carried in the clip data.
      val clip = intent.clipData ?: return emptyList()
      // Only clip items whose URI has the content scheme are kept. Text-only items and other
      // schemes are dropped.
      return (0 until clip.itemCount).map { clip.getItemAt(it) }
        .mapNotNull { it.uri?.takeIf { uri -> uri.scheme == "content" } }.toList()
    }

  }
}
