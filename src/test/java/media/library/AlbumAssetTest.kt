/*
 * Tests ExpoMediaLibraryNext's asset and album functions against Media, a content provider over
 * in-memory SQLite registered under the authority "media". Creating, moving, copying and deleting
 * are checked through rows, which prints each row as id:relative_path:is_pending in id order, and
 * through the byte files that Media keeps in the cache directory. Assets are photos of 3,000
 * bytes, and album moves show up as changes to the relative path.
 */
package media.library

import android.content.ContentProvider
import android.content.ContentResolver.QUERY_ARG_LIMIT
import android.content.ContentResolver.QUERY_ARG_OFFSET
import android.content.ContentResolver.QUERY_ARG_SQL_SELECTION
import android.content.ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS
import android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The media library through the started app's ExpoMediaLibraryNext module, over a media provider on SQLite. */
@RunWith(RobolectricTestRunner::class)
class AlbumAssetTest {
    /** One files table; each row's bucket follows its relative path and its bytes sit in a file named by its id. */
    class Media : ContentProvider() {
        /**
         * In memory and public, so tests can read rows and seed them directly.
         */
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type INT, mime_type TEXT, _display_name TEXT, bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT, is_pending INT, _data TEXT, date_taken INT, width INT, height INT)")
        }
        /**
         * The folder is created on every access, so openFile and insert never find it missing.
         */
        private val dir get() = File(context!!.cacheDir, "media").apply { mkdirs() }
        /**
         * A URI ending in a numeric id targets that row alone and drops the given selection. Any
         * other URI passes the selection through unchanged.
         */
        private fun where(uri: Uri, s: String?, a: Array<String>?) =
            if (uri.lastPathSegment!!.all(Char::isDigit)) "_id=?" to arrayOf(uri.lastPathSegment!!) else s to a
        private fun withBucket(values: ContentValues?) = ContentValues(values).apply {
            // The bucket comes from the relative path with its trailing slash removed. For
            // example, "Pictures/Trip/" gives the hashCode of "Pictures/Trip" as bucket_id and
            // "Trip" as the name. Values without a relative path leave the bucket unset.
            getAsString("relative_path")?.trimEnd('/')?.let { put("bucket_id", it.hashCode().toString()); put("bucket_display_name", it.substringAfterLast('/')) }
        }
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = where(u, s, a).let { db.query("files", p, it.first, it.second, null, null, o) }
        /** Query arguments as MediaStore takes them; each limit given so is kept. */
        val limits = ArrayList<Int>()
        /**
         * A limit is turned into LIMIT n OFFSET m and appended to the sort order. A missing offset
         * is read by getInt as 0.
         */
        override fun query(u: Uri, p: Array<String>?, q: Bundle?, c: CancellationSignal?) = q!!.run {
            val page = if (!containsKey(QUERY_ARG_LIMIT)) "" else " LIMIT ${getInt(QUERY_ARG_LIMIT).also { limits += it }} OFFSET ${getInt(QUERY_ARG_OFFSET)}"
            // With no sort order given, rows come back in _id order.
            query(u, p, getString(QUERY_ARG_SQL_SELECTION), getStringArray(QUERY_ARG_SQL_SELECTION_ARGS), (getString(QUERY_ARG_SQL_SORT_ORDER) ?: "_id") + page)
        }
        /**
         * The MIME type stored on the row with this id, or null if there is no such row.
         */
        override fun getType(uri: Uri) = db.rawQuery("SELECT mime_type FROM files WHERE _id=?", arrayOf(uri.lastPathSegment)).use { if (it.moveToFirst()) it.getString(0) else null }
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // media_type is taken from the MIME prefix: 1 for image, 3 for video, 0 for anything
            // else.
            val row = withBucket(values).apply { put("media_type", mapOf("image" to 1, "video" to 3)[getAsString("mime_type")?.substringBefore('/')] ?: 0) }
            val id = db.insert("files", null, row)
            // _data is filled in after the insert because the file name is the new row's id.
            db.execSQL("UPDATE files SET _data = ? WHERE _id = ?", arrayOf(File(dir, "$id").path, id))
            return ContentUris.withAppendedId(uri, id)
        }
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = where(uri, s, a).let { db.delete("files", it.first, it.second) }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = where(uri, s, a).let { db.update("files", withBucket(v), it.first, it.second) }
        /**
         * Opens the file named by the URI's last segment, in the mode given.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
            ParcelFileDescriptor.open(File(dir, uri.lastPathSegment!!), ParcelFileDescriptor.parseMode(mode))
    }

    private val provider = Robolectric.setupContentProvider(Media::class.java, "media")
    private val context = RuntimeEnvironment.getApplication()
    private val app = startApp()

    /**
     * Writes 3,000 bytes, each of value 5, and returns the file's path.
     */
    private fun photo(name: String) = File(context.cacheDir, name).apply { writeBytes(ByteArray(3000) { 5 }) }.path

    private fun rows() = provider.db.rawQuery("SELECT _id, relative_path, is_pending FROM files ORDER BY _id", null)
        .use { c -> generateSequence { if (c.moveToNext()) "${c.getLong(0)}:${c.getString(1)}:${c.getInt(2)}" else null }.toList() }

    private fun library(function: String, vararg args: Any?) = app.value("ExpoMediaLibraryNext", function, *args)

    @Test
    fun assetsAreCreatedMadeIntoAnAlbumListedMovedAndQueried() {
        // The null second argument leaves each new asset under Pictures, not pending.
        val first = library("createAsset", photo("a.jpg"), null) as String
        val second = library("createAsset", photo("b.jpg"), null) as String
        assertEquals(listOf("1:Pictures:0", "2:Pictures:0"), rows())
        // The photo's bytes are copied into the provider's file for row 1.
        assertEquals(3000L, File(context.cacheDir, "media/1").length())

        // With true, the listed asset is moved into the album, so the album lists only the first
        // asset.
        val album = library("createAlbum", "Trip", listOf(first), true) as String
        assertEquals(listOf(first), library("getAssets", album))
        library("add", album, listOf(second))
        // Adding the second asset moves it as well, so both rows now sit in Pictures/Trip.
        assertEquals(listOf("1:Pictures/Trip:0", "2:Pictures/Trip:0"), rows())
        // An album filter in a query returns both assets in id order.
        assertEquals(listOf(first, second), library("exe", listOf(listOf("album", album))))
        assertEquals(album, library("getAlbum", "Trip"))

        library("deleteAssets", listOf(first))
        assertEquals(listOf("2:Pictures/Trip:0"), rows())
        // Deleting the album removes the last row left in it.
        library("deleteAlbums", listOf(album))
        assertEquals(listOf<String>(), rows())
    }

    @Test
    fun albumWithoutMoveGetsCopiesAndFilePathsAreAdded() {
        val asset = library("createAsset", photo("a.jpg"), null) as String
        // With false, the asset is copied: row 1 stays in Pictures and row 2 is a new copy in
        // Trip.
        val album = library("createAlbum", "Trip", listOf(asset), false) as String
        assertEquals(listOf("1:Pictures:0", "2:Pictures/Trip:0"), rows())
        // The album lists only the copy, as an images URI.
        assertEquals(listOf("content://media/external/images/media/2"), library("getAssets", album))
        assertEquals(3000L, File(context.cacheDir, "media/2").length())

        // A file path given to createAlbum is added as a new row. Its relative path keeps the
        // trailing slash, since only the bucket trims it.
        library("createAlbum", "Other", listOf("/sdcard/c.jpg"), null)
        assertEquals("3:Pictures/Other/:0", rows().last())
    }
}
