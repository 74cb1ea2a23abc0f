/*
 * Stand-in for expo-paste-input's ExpoPasteInputView: the view around a text input whose pastes reach
 * JavaScript as onPaste. It takes the content pasted into the input it wraps (the platform's
 * receive-content listener): text is inserted, then sent as {type: "text", value}; images are copied
 * to the cache and sent as {type: "images", uris}; anything else is sent as {type: "unsupported"}.
 */
package expo.modules.pasteinput

import android.content.Context
import android.net.Uri
import android.view.ContentInfo
import android.view.OnReceiveContentListener
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.viewevent.EventDispatcher
import expo.modules.kotlin.views.ExpoView
import java.io.File
import java.util.UUID

class ExpoPasteInputView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
    private val onPaste by EventDispatcher()

    private val pasteListener = OnReceiveContentListener { input, payload ->
        val clip = payload.clip
        val description = clip.description
        when {
            description.hasMimeType("image/*") -> {
                onPaste(mapOf("type" to "images", "uris" to (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri?.let(::copyToCache) }))
                null
            }
            description.hasMimeType("text/*") -> {
                val rest = input.onReceiveContent(payload)
                onPaste(mapOf("type" to "text", "value" to (0 until clip.itemCount).joinToString("") { clip.getItemAt(it).coerceToText(context) }))
                rest
            }
            else -> {
                onPaste(mapOf("type" to "unsupported"))
                null
            }
        }
    }

    /** The text input that JavaScript wraps in this view takes its pastes through [pasteListener]. */
    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        findInput(child)?.setOnReceiveContentListener(arrayOf("text/*", "image/*"), pasteListener)
    }

    private fun findInput(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findInput(view.getChildAt(it)) }
        else -> null
    }

    private fun copyToCache(uri: Uri): String? {
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, "paste-${UUID.randomUUID()}")
        input.use { from -> file.outputStream().use { from.copyTo(it) } }
        return Uri.fromFile(file).toString()
    }
}
