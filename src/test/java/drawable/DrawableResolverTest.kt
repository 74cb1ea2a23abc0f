/*
 * Checks DrawableResolver, which reports through a callback either Resolved with a drawable,
 * possibly null, or Unchanged. The resolver and results list belong to each test instance and
 * results are compared by position, so the order of resolve calls matters: a repeat of the
 * previous inputs yields Unchanged.
 */
package drawable

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DrawableResolverTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()
    private val results = mutableListOf<Any?>()
    private val resolver = DrawableResolver()

    /**
     * Every callback value is appended to results.
     */
    private fun resolve(uri: String?, name: String?) = resolver.resolve(context, uri, name) { results.add(it) }

    @Test
    fun uriLoadsDrawableAndRepeatIsUnchanged() {
        val file = folder.newFile("icon.png")
        file.outputStream().use { Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = "file://${file.absolutePath}"
        resolve(uri, "ignored")
        // The same URI again is reported as Unchanged; with a URI given, the name argument does
        // not change the outcome here.
        resolve(uri, "ignored")
        assertTrue((results[0] as Resolved).drawable is BitmapDrawable)
        assertEquals(Unchanged.INSTANCE, results[1])
    }

    @Test
    fun nameOrNothingResolvesEmptyWhenNoSuchDrawable() {
        resolve(null, null)
        resolve(null, "No-Such-Icon")
        resolve(null, null)
        resolve("file:///no/such/file.png", null)
        // The first null, null call is Unchanged; the unknown name, the null, null call after it
        // and the missing file each give Resolved(null), since each differs from the call before.
        assertEquals(listOf(Unchanged.INSTANCE, Resolved(null), Resolved(null), Resolved(null)), results)
    }
}
