/*
 * Pins small conversion helpers to exact outputs: FieldConverter chosen by an integer kind, the
 * index-based property accessors of ImagePropsDescriptor, BytesRange text and its default pattern,
 * and the file fetch and describe helpers run on cache files. Each assertion is independent of the
 * others.
 */
package common

import androidx.compose.runtime.mutableStateOf
import app.bytes.BytesRange
import app.ui.bindings.ImagePropsDescriptor
import expo.modules.ui.image.ImageProps
import com.bumptech.glide.describeFile
import com.bumptech.glide.fetchFile
import expo.modules.calendar.domain.attendee.enums.AttendeeType
import expo.modules.calendar.domain.event.enums.Availability
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.medialibrary.next.records.SortDescriptor
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConvertersTest {
    @Test
    fun fieldConverterKinds() {
        // Kinds 1 and 9 format a byte as two lowercase hex digits: -1 becomes ff, read unsigned,
        // and 10 becomes 0a with a leading zero.
        assertEquals("ff", FieldConverter(1).invoke((-1).toByte()))
        assertEquals("0a", FieldConverter(9).invoke(10.toByte()))
        // Kind 2 turns a SortDescriptor into a descending SQL sort term.
        assertEquals("date_added DESC", FieldConverter(2).invoke(SortDescriptor("date_added")))
        // Kind 5 quotes the enum name; kinds 6 and 8 map integer codes back to enum values.
        assertEquals("'FREE'", FieldConverter(5).invoke(Availability.FREE))
        assertEquals(Availability.BUSY, FieldConverter(6).invoke(9))
        assertEquals(AttendeeType.RESOURCE, FieldConverter(8).invoke(3))
    }

    @Test
    fun imagePropsHoldersByIndex() {
        val props = ImageProps()
        val alpha = mutableStateOf(0.5f)
        // The holder stored at index 5 is read back as the same instance (assertSame), not just an
        // equal value.
        ImagePropsDescriptor.`__pika$PropertySet`(props, 5, alpha)
        assertSame(alpha, ImagePropsDescriptor.`__pika$PropertyGet`(props, 5))
        assertEquals("alpha", ImagePropsDescriptor.descriptor.properties[5]!!.name)
        // Index 7 is past the descriptor's properties and throws IndexOutOfBoundsException.
        assertTrue(runCatching { ImagePropsDescriptor.`__pika$PropertyGet`(props, 7) }.exceptionOrNull() is IndexOutOfBoundsException)
    }

    @Test
    fun bytesRangeText() {
        // An end of Int.MAX_VALUE prints as the open range 3-.
        assertEquals("3-", BytesRange(3, Int.MAX_VALUE).toString())
        // Equality is by start and end, not identity.
        assertEquals(BytesRange(1, 2), BytesRange(1, 2))
        assertEquals("[-/ ]", (BytesRange.DEFAULT.value as Pattern).pattern())
    }

    @Test
    fun downloadsUrlThenDescribesLocalFile() {
        val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
        val source = File(context.cacheDir, "clip.bin").apply { writeBytes(ByteArray(42)) }
        // describeFile, given a file: URI of a 42-byte cache file, reports its size as a Long.
        val result = runBlocking { describeFile(context, "ignored", false, source.toURI().toString()) } as Map<*, *>
        assertEquals(42L, result["size"])
        // fetchFile returns the text of the file its URI points to.
        assertEquals("text", runBlocking { fetchFile(context, File(context.cacheDir, "t.txt").apply { writeText("text") }.toURI().toString()) })
    }
}
