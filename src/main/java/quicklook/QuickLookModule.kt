package quicklook

import android.webkit.MimeTypeMap
import expo.modules.expoquicklook.PreviewOptions
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.io.File
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request

/** Opens a local or remote file in a viewer app, and tells whether any app can view a file. */
class QuickLookModule : Module() {
    override fun definition() = ModuleDefinition {
        Name("ExpoQuickLook")

        AsyncFunction("openFile") { options: PreviewOptions, promise: Promise ->
            QuickLookHandler(this@QuickLookModule, 0).invoke(arrayOf(options), promise)
        }

        AsyncFunction("canOpenFile") { uri: String, promise: Promise ->
            QuickLookHandler(this@QuickLookModule, 1).invoke(arrayOf(uri), promise)
        }
    }

    companion object {
        private val client by lazy { OkHttpClient() }

        /** Downloads [url] with [headers] into the cache, named after its last path segment. */
        @JvmStatic
        fun downloadFile(module: QuickLookModule, url: String, headers: Map<String, String>?): File {
            val request = Request.Builder().url(url).headers((headers ?: emptyMap()).toHeaders()).build()
            client.newCall(request).execute().use { response ->
                check(response.isSuccessful) { "Failed to download file: HTTP ${response.code}" }
                val name = request.url.pathSegments.lastOrNull { it.isNotEmpty() } ?: "download"
                val file = File(module.appContext.reactContext.cacheDir, "quicklook/$name")
                file.parentFile!!.mkdirs()
                file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                return file
            }
        }

        /** The MIME type for the file's extension, application/octet-stream when unknown. */
        @JvmStatic
        fun getMimeType(module: QuickLookModule, file: File): String =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "application/octet-stream"
    }
}
