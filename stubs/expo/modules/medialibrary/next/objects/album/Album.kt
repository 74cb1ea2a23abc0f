// Stands in for expo-media-library's next Album (obfuscated members): a MediaStore bucket read and changed through the content resolver; its assets and moves run the app's bodies.
package expo.modules.medialibrary.next.objects.album

import D9.MediaItemUris
import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import app.bridge.CoroutineTask
import expo.modules.medialibrary.next.objects.asset.Asset
import expo.modules.medialibrary.next.objects.wrappers.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import media.library.mediaAssets

class Album(@JvmField val id: String, private val context: Context) {
    private val resolver = context.contentResolver
    private val files = MediaStore.Files.getContentUri("external")

    private fun <T> rows(column: String, read: (Cursor) -> T): List<T> =
        resolver.query(files, arrayOf(column), "bucket_id=?", arrayOf(id), null)!!.use { c ->
            generateSequence { if (c.moveToNext()) read(c) else null }.toList()
        }

    fun relativePath(): String = rows("relative_path") { it.getString(0) }.firstOrNull()
        ?: throw IllegalStateException("Album with ID=$id does not exist in MediaStore")

    /** The title. */
    suspend fun Z(): String = rows("bucket_display_name") { it.getString(0) }.firstOrNull()
        ?: throw IllegalStateException("Album with ID=$id does not exist in MediaStore")

    /** The assets, read by the app's album query. */
    @Suppress("UNCHECKED_CAST")
    suspend fun R(): List<Asset> = coroutineScope {
        ((CoroutineTask(resolver, id, null, 12) as suspend (CoroutineScope) -> Any?)(this) as List<Pair<Long, MediaType>>)
            .map { (rowId, type) -> Asset(MediaItemUris.contentUri(rowId, type.toMediaStoreValue().toInt())) }
    }

    /** Moves the assets into the folder named after the album's title, by the app's move. */
    @Suppress("UNCHECKED_CAST")
    suspend fun w(assets: List<*>) {
        val title = Z()
        coroutineScope { (CoroutineTask(mediaAssets(context, assets), title, context, null, 9) as suspend (CoroutineScope) -> Any?)(this) }
    }

    /** Deletes the album's assets. */
    suspend fun P() {
        resolver.delete(files, "bucket_id=?", arrayOf(id))
    }
}
