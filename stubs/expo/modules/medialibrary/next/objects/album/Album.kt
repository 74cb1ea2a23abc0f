// Stands in for expo-media-library's next Album (obfuscated members): a MediaStore bucket read and changed through the content resolver.
package expo.modules.medialibrary.next.objects.album

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import expo.modules.medialibrary.next.objects.asset.Asset

class Album(@JvmField val id: String, context: Context) {
    private val resolver = context.contentResolver
    private val files = MediaStore.Files.getContentUri("external")

    private fun <T> rows(column: String, read: (Cursor) -> T): List<T> =
        resolver.query(files, arrayOf(column), "bucket_id=?", arrayOf(id), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) read(c) else null }.toList()
        }

    private fun relativePath(): String = rows("relative_path") { it.getString(0) }.firstOrNull()
        ?: throw IllegalStateException("Album with ID=$id does not exist in MediaStore")

    /** The title. */
    suspend fun Z(): String = rows("bucket_display_name") { it.getString(0) }.firstOrNull()
        ?: throw IllegalStateException("Album with ID=$id does not exist in MediaStore")

    /** The assets. */
    suspend fun R(): List<Asset> = rows("_id") { Asset(ContentUris.withAppendedId(files, it.getLong(0))) }

    /** Moves the assets into the album's folder. */
    suspend fun w(assets: List<*>) {
        val values = ContentValues().apply { put("relative_path", relativePath()) }
        for (asset in assets) resolver.update((asset as Asset).X.k(), values, null, null)
    }

    /** Deletes the album's assets. */
    suspend fun P() {
        resolver.delete(files, "bucket_id=?", arrayOf(id))
    }
}
