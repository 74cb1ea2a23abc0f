/*
 * Runs ExpoMediaLibraryNext queries, id sums, file listings and shape reads over AlbumAssetTest's
 * Media provider. Tests seed rows straight into its database. Each test instance sets up its own
 * provider with an empty table, so ids always start at 1.
 */
package media.library

import android.graphics.Bitmap
import android.os.Build
import com.cyroria.cherrystudio_app.metrics.startApp
import com.cyroria.cherrystudio_app.metrics.value
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

/** Media queries through the started app's ExpoMediaLibraryNext module, over AlbumAssetTest's media provider. */
@RunWith(RobolectricTestRunner::class)
class MediaQueryTest {
    private val provider = Robolectric.setupContentProvider(AlbumAssetTest.Media::class.java, "media")
    private val app = startApp()

    private fun library(function: String, vararg args: Any?) = app.value("ExpoMediaLibraryNext", function, *args)

    /** Rows 1 to 5 as (media type, date taken): images at 10, 40 and 30, a video at 50, an image at 20. */
    private fun rows() = listOf(1 to 10, 1 to 40, 1 to 30, 3 to 50, 1 to 20)
        .forEach { provider.db.execSQL("INSERT INTO files (media_type, date_taken) VALUES (?, ?)", arrayOf(it.first, it.second)) }

    private fun image(id: Int) = "content://media/external/images/media/$id"

    @Test
    fun queryAnswersItsPageInOrderInTheSqlAndTheBundleForm() {
        rows()
        // Images dated after 10 are rows 2 (40), 3 (30) and 5 (20). Sorted newest first, they run
        // 2, 3, 5, and limit 2 with offset 1 leaves 3 and 5.
        val query = listOf(listOf("eq", "mediaType", "image"), listOf("gt", "creationTime", 10.0),
            listOf("orderBy", mapOf("key" to "creationTime", "ascending" to false)), listOf("limit", 2.0), listOf("offset", 1.0))
        val sdk = Build.VERSION.SDK_INT
        try {
            for (level in listOf(29, 30)) {
                // Forcing SDK_INT to 29 and then 30 runs both query forms. The finally block puts
                // the real level back so later code sees it.
                ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", level)
                assertEquals(listOf(image(3), image(5)), library("exe", query))
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        // The SQL form carries the limit in its sort order; the Bundle form hands it as an argument.
        assertEquals(listOf(2), provider.limits)
    }

    @Test
    fun idSumOfATypeIsTheSumOfItsIdsAndChangesWithItsAssets() {
        rows()
        // Seeded image ids sum to 1 + 2 + 3 + 5 = 11.
        val sum = { provider.db.rawQuery("SELECT sum(_id) FROM files WHERE media_type = 1", null).use { it.moveToFirst(); it.getLong(0) } }
        assertEquals(listOf(11L, 11L), listOf(library("getAssetIdSum", "image"), sum()))
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "b.jpg").apply { writeBytes(ByteArray(10)) }
        library("createAsset", photo.path, null)
        // The new asset gets id 6, so the sum becomes 17.
        assertEquals(listOf(17L, 17L), listOf(library("getAssetIdSum", "image"), sum()))
        library("deleteAssets", listOf(image(2)))
        // Deleting image 2 takes the sum down to 15.
        assertEquals(listOf(15L, 15L), listOf(library("getAssetIdSum", "image"), sum()))
    }

    @Test
    fun filesListingAnswersEachAssetUnderItsType() {
        rows()
        val query = listOf(listOf("within", "creationTime", listOf(10.0, 50.0)), listOf("orderBy", "creationTime"))
        // Only the rows dated 10 and 50, ids 1 and 4, are returned. Each comes under the URI of
        // its media type, image or video.
        assertEquals(listOf(image(1), "content://media/external/video/media/4"), library("queryFiles", query))
    }

    @Test
    fun shapeIsReadFromTheImageBounds() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "a.png").apply {
            outputStream().use { Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val asset = library("createAsset", file.path, null)
        // The saved asset reports the PNG's 7×5 size.
        assertEquals(mapOf("width" to 7, "height" to 5), library("getShape", asset))
    }
}
