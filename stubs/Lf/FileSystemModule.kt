/* Stand-in for expo-file-system's legacy module "ExponentFileSystem" (its downloadAsync) and its log tag, under their short names. */
package Lf

import android.net.Uri
import android.os.Bundle
import app.core.MetricsHub
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.security.MessageDigest

object t_2 {
    @JvmField
    val a = "ExponentFileSystem"
}

class s_2 : Module() {
    private val client = OkHttpClient()

    override fun definition() = ModuleDefinition {
        Name("ExponentFileSystem")

        AsyncFunction("downloadAsync") { url: String, fileUri: String, options: DownloadOptionsLegacy, promise: Promise ->
            val request = Request.Builder().url(url)
            options.headers?.forEach { (key, value) -> request.header(key.toString(), value.toString()) }
            client.newCall(request.build()).enqueue(MetricsHub(promise, this@s_2, Uri.parse(fileUri), options))
        }
    }

    companion object {
        /** The file of a file:// URI, its parent folders made. */
        @JvmStatic
        fun p(uri: Uri): File = File(uri.path!!).also { it.parentFile?.mkdirs() }

        @JvmStatic
        fun g(module: s_2, headers: Headers): Bundle = Bundle().also { bundle -> headers.names().forEach { bundle.putString(it, headers[it]) } }

        /** The MD5 of the file, in hex. */
        @JvmStatic
        fun f(module: s_2, file: File): String = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
    }
}
