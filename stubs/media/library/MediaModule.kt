// Stands in for expo-media-library's next module (renamed into media.library): its asset deleter, album lookup and album factory.
package media.library

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import expo.modules.medialibrary.next.objects.album.Album
import expo.modules.medialibrary.next.objects.asset.Asset

class MediaModule(private val context: Context) {
    val infoProvider = lazy { AlbumLookup(context) }
    val listHandler = lazy { AlbumFactory(context) }

    fun uriHandler() = AssetDeleter(context)
}

class AssetDeleter(private val context: Context) {
    fun handle(uris: List<Uri>) {
        for (uri in uris) context.contentResolver.delete(uri, null, null)
    }
}

class AlbumLookup(private val context: Context) {
    /** The album with this title, or null. */
    fun fetch(title: String): Album? =
        context.contentResolver.query(MediaStore.Files.getContentUri("external"), arrayOf("bucket_id"), "bucket_display_name=?", arrayOf(title), null)!!
            .use { if (it.moveToFirst()) Album(it.getString(0), context) else null }
}

class AlbumFactory(private val context: Context) {
    private val files = MediaStore.Files.getContentUri("external")

    /** Moves the assets into a folder named after the album. */
    fun handlePrimary(move: Boolean, name: String, assets: List<*>): Album? {
        val values = ContentValues().apply { put("relative_path", "Pictures/$name/") }
        for (asset in assets) context.contentResolver.update((asset as Asset).X.k(), values, null, null)
        return AlbumLookup(context).fetch(name)
    }

    /** Adds the files at these paths to a folder named after the album. */
    fun handleSecondary(name: String, paths: List<*>): Album? {
        for (path in paths) {
            context.contentResolver.insert(files, ContentValues().apply { put("_data", path.toString()); put("relative_path", "Pictures/$name/") })
        }
        return AlbumLookup(context).fetch(name)
    }
}
