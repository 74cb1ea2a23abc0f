/*
 * Converts plain maps into the image-manipulator records ManipulateOptions and CropRect through
 * RecordConverter and back. The tests check that fields, including the format enum, round-trip to
 * an equal map. They also check that numbers are widened to the record's type and that an explicit
 * null for a non-null field is refused.
 */
package image.manipulator.props

import expo.modules.imagemanipulator.CropRect
import expo.modules.imagemanipulator.ImageFormat
import expo.modules.imagemanipulator.ManipulateOptions
import expo.modules.kotlin.records.RecordConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RecordDescriptorTest {

    @Test
    fun mapBecomesRecordAndBackThroughItsDescriptor() {
        val options = RecordConverter.fromMap(
            ManipulateOptions::class.java,
            mapOf("base64" to true, "compress" to 0.5, "format" to "png")
        )
        assertTrue(options.base64)
        assertEquals(0.5, options.compress, 0.0)
        assertEquals(ImageFormat.PNG, options.format)
        // toMap gives back the same map, with the format enum written as "png" again.
        assertEquals(mapOf("base64" to true, "compress" to 0.5, "format" to "png"), RecordConverter.toMap(options))
    }

    @Test
    fun numbersTakeTheSlotTypeAndNullIsRefusedForANonNullSlot() {
        // The Int 3 and the Long 10 both become doubles. Missing keys such as originY and height
        // are accepted.
        val rect = RecordConverter.fromMap(CropRect::class.java, mapOf("originX" to 3, "width" to 10L))
        assertEquals(3.0, rect.originX, 0.0)
        assertEquals(10.0, rect.width, 0.0)
        assertThrows(IllegalArgumentException::class.java) {
            // An explicit null for height is refused, unlike a key that is simply left out.
            RecordConverter.fromMap(CropRect::class.java, mapOf("height" to null))
        }
    }
}
