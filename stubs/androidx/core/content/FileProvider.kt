/* Stand-in for androidx.core's FileProvider: content URIs for files under a declared provider authority. */
package androidx.core.content

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import java.io.File

open class FileProvider : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sortOrder: String?) = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = throw UnsupportedOperationException("No external inserts")

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

    companion object {
        /** content://[authority]/root/<absolute path>; the authority must be a provider the app declares. */
        @JvmStatic
        fun getUriForFile(context: Context, authority: String, file: File): Uri {
            requireNotNull(context.packageManager.resolveContentProvider(authority, 0)) {
                "Couldn't find meta-data for provider with authority $authority"
            }
            // Any file gets a root path here; FileProvider throws IllegalArgumentException for a
            // file outside its configured paths.
            return Uri.Builder().scheme("content").authority(authority).path("root" + file.canonicalPath).build()
        }
    }
}
