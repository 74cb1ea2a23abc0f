package app.sensor

import android.content.Context
import com.cyroria.cherrystudio_app.R
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Uploads to the diagnostics backend at [url]: one multipart POST, the data as a file part of its
 * name and type, each metadata entry as a form field. The answer is the response body; a failed
 * response is an error.
 */
class UploadClient(private val url: HttpUrl, private val http: OkHttpClient = OkHttpClient()) : UploadConfig.BackendClient {
    override fun upload(data: String, fileName: String, mime: String, meta: Map<String, String>): Any? {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", fileName, data.toRequestBody(mime.toMediaTypeOrNull()))
            .apply { meta.forEach { (name, value) -> addFormDataPart(name, value) } }
            .build()
        http.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Upload failed: HTTP ${response.code}")
            return response.body?.string()
        }
    }

    companion object {
        /** The client for the address that the diagnostics_upload_url setting gives; null when it gives none. */
        fun fromSettings(context: Context): UploadClient? =
            context.getString(R.string.diagnostics_upload_url).toHttpUrlOrNull()?.let { UploadClient(it) }
    }
}
