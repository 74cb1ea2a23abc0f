package common

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import expo.modules.medialibrary.next.objects.query.Query
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaQueryTest {
    class Media : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(p).apply { addRow(arrayOf(7L, 1)); addRow(arrayOf(9L, 3)) }
        override fun getType(uri: Uri) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun queriesIdsAndFilesAsContentUris() {
        Robolectric.setupContentProvider(Media::class.java, "media")
        val query = Query(RuntimeEnvironment.getApplication().contentResolver, MediaStore.Files.getContentUri("external"),
            null, null, 10, "date_added DESC") { it.toString() }
        val expected = listOf("content://media/external/images/media/7", "content://media/external/video/media/9")
        assertEquals(expected, runBlocking { MediaQueryLoader(query).queryIds(this) })
        assertEquals(expected, runBlocking { MediaQueryLoader(query).queryFiles(this) })
    }
}
