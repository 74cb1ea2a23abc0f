package media.library

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.MediaStore
import expo.modules.kotlin.types.Either
import expo.modules.medialibrary.next.objects.album.Album
import expo.modules.medialibrary.next.objects.asset.Asset
import expo.modules.medialibrary.next.objects.query.Query
import kotlin.reflect.typeOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AlbumAssetTest {
    class Media : ContentProvider() {
        val db: SQLiteDatabase = SQLiteDatabase.create(null).apply {
            execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, media_type INT, bucket_id TEXT, bucket_display_name TEXT, relative_path TEXT, _data TEXT)")
            execSQL("INSERT INTO files VALUES (1, 1, 'b1', 'Trip', 'DCIM/Trip/', NULL), (2, 3, 'b1', 'Trip', 'DCIM/Trip/', NULL), (3, 1, 'b2', 'Other', 'Pictures/Other/', NULL)")
        }
        private fun where(uri: Uri, s: String?, a: Array<String>?) =
            if (uri.lastPathSegment!!.all(Char::isDigit)) "_id=?" to arrayOf(uri.lastPathSegment!!) else s to a
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = db.query("files", p, s, a, null, null, o)
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = ContentUris.withAppendedId(uri, db.insert("files", null, values))
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = where(uri, s, a).let { db.delete("files", it.first, it.second) }
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = where(uri, s, a).let { db.update("files", v, it.first, it.second) }
    }

    private val provider = Robolectric.setupContentProvider(Media::class.java, "media")
    private val context = RuntimeEnvironment.getApplication()
    private val module = MediaModule(context)

    private fun run(lambda: suspend (kotlinx.coroutines.CoroutineScope, Array<Any?>) -> Any?, vararg args: Any?) =
        runBlocking { lambda(this, arrayOf(*args)) }

    private fun paths() = provider.db.rawQuery("SELECT _id, relative_path FROM files ORDER BY _id", null)
        .use { c -> generateSequence { if (c.moveToNext()) "${c.getLong(0)}:${c.getString(1)}" else null }.toList() }

    @Test
    fun albumFoundByTitleListsMovesAndDeletesAssets() {
        val album = run(AssetUriSuspendLambda(module, 1), "Trip") as Album
        assertEquals("Trip", run(AlbumSuspendLambda(0), album))
        val assets = run(AlbumSuspendLambda(1), album) as List<*>
        assertEquals(listOf(1L, 2L), assets.map { ContentUris.parseId((it as Asset).X.k()) })
        val other = Asset(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 3))
        assertEquals(Unit, run(AlbumSuspendLambda(2), album, listOf(other)))
        assertEquals(listOf("1:DCIM/Trip/", "2:DCIM/Trip/", "3:DCIM/Trip/"), paths())
        run(AssetUriSuspendLambda(module, 0), listOf(assets[0]))
        assertEquals(listOf("2:DCIM/Trip/", "3:DCIM/Trip/"), paths())
        run(AlbumSuspendLambda(3), album)
        // This fake keeps the moved row's old bucket id, so only row 3 stays.
        assertEquals(listOf("3:DCIM/Trip/"), paths())
    }

    @Test
    fun queryKindsGiveMediaUrisAndEitherPicksTheFactoryBranch() {
        val query = Query(context.contentResolver, MediaStore.Files.getContentUri("external"), "bucket_id=?", arrayOf("b1"), null, "_id") { it.toString() }
        val expected = listOf("content://media/external/images/media/1", "content://media/external/video/media/2")
        assertEquals(expected, run(AlbumSuspendLambda(4), query))
        assertEquals(expected, run(AlbumSuspendLambda(5), query))
        val types = listOf(typeOf<List<Asset>>(), typeOf<List<String>>())
        val asset = Asset(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 3))
        run(AssetUriSuspendLambda(module, 2), "Trip", Either<List<Asset>, List<String>>(listOf(asset), types), null)
        run(AssetUriSuspendLambda(module, 2), "Trip", Either<List<Asset>, List<String>>(listOf("/sdcard/a.jpg"), types), null)
        assertEquals(listOf("1:DCIM/Trip/", "2:DCIM/Trip/", "3:Pictures/Trip/", "4:Pictures/Trip/"), paths())
    }
}
