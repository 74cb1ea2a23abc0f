/*
 * Runs ElsatroDataFetcher.loadData with a callback that stores whatever it receives, for kind 0
 * (base64 text, with or without a data: prefix) and kind 1 (a thumbhash decoded to a Bitmap).
 * Results are read right after loadData returns, so these cases finish synchronously.
 */
package elsatro

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.data.DataFetcher
import errors.ModuleException
import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ElsatroDataFetcherTest {
    /**
     * Keeps only the last data or error delivered; either stays null if its method was not called.
     */
    private class Callback : DataFetcher.DataCallback<Any?> {
        var data: Any? = null
        var error: Exception? = null
        override fun onDataReady(data: Any?) { this.data = data }
        override fun onLoadFailed(e: Exception) { error = e }
    }

    private fun load(source: String, kind: Int) = Callback().also { ElsatroDataFetcher(source, kind).loadData(Priority.NORMAL, it) }

    @Test
    fun dataUriDecodesThePartAfterTheComma() {
        // Only the text after the comma is base64-decoded; the bare string gives the same bytes.
        val buffer = load("data:text/plain;base64,aGk=", 0).data as ByteBuffer
        assertEquals("hi", String(buffer.array()))
        assertEquals("hi", String((load("aGk=", 0).data as ByteBuffer).array()))
    }

    @Test
    fun thumbhashDecodesToSmallBitmapAndBadHashFails() {
        // A portrait thumbhash with no alpha (header: 5 by 7 luminance coefficients), so 23 by 32 pixels.
        val bitmap = load("1QcSHQRnh493V4dIh4eXh1h4kJUI", 1).data as Bitmap
        assertEquals(23 to 32, bitmap.width to bitmap.height)

        // An undecodable hash reaches onLoadFailed as a ModuleException whose message quotes the
        // input.
        val failure = load("AAE=", 1).error
        assertTrue(failure is ModuleException && failure.message!!.startsWith("Cannot decode provided elsatro 'AAE='"))
    }
}
