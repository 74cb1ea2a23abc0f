/*
 * Checks how XObject.create picks an XObject class for a PDF stream by its Subtype, Filter and
 * Group entries, and how LineDashPattern writes itself out. Each test builds a stream with the
 * private helper, which sets only the Subtype name. The tests then check the type that comes back,
 * or the entries that create wrote back into the same stream.
 */
package pdf

import cos.PdfArray
import cos.PdfDictionary
import cos.PdfFloat
import cos.PdfInteger
import cos.PdfName
import cos.PdfStream
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pdfdoc.PdfResources
import pdfform.FormObject
import pdfform.TransparencyGroup
import pdfimage.ImageXObject

class XObjectTest {
    private fun stream(subtype: String, data: ByteArray = ByteArray(0)) =
        PdfStream(data).apply { setName(PdfName.SUBTYPE, subtype) }

    @Test
    fun jpxImageTakesSizeFromItsHeader() {
        // ihdr box: height 2, width 3, 1 component, depth 8 (stored as 7)
        val header = byteArrayOf(0, 0, 0, 22) + "ihdr".toByteArray() + byteArrayOf(0, 0, 0, 2, 0, 0, 0, 3, 0, 1, 7, 7, 0, 0)
        // With the JPX_DECODE filter and no Width or Height set, create has to take the image size
        // from the ihdr box in the stream data.
        val image = stream("Image", header).apply { setItem(PdfName.FILTER, PdfName.JPX_DECODE) }
        val created = XObject.create(image, null)
        assertTrue(created is ImageXObject)
        // The stream starts with no Width, Height or BitsPerComponent, so these entries are
        // expected to be written by create.
        assertEquals("3 2 8", listOf(PdfName.WIDTH, PdfName.HEIGHT, PdfName.BITS_PER_COMPONENT).joinToString(" ") { image.entries[it].toString() })
        assertEquals(PdfName.XOBJECT, image.getPdfName(PdfName.TYPE))
    }

    @Test
    fun formsAndPostScriptByGroupAndSubtype() {
        val group = PdfDictionary().apply { setName(PdfName.S, "Transparency") }
        // Only a Group whose S is Transparency turns a Form into a TransparencyGroup.
        assertTrue(XObject.create(stream("Form").apply { setItem(PdfName.GROUP, group) }, PdfResources(null)) is TransparencyGroup)
        val plain = XObject.create(stream("Form"), null)
        assertTrue(plain is FormObject && plain !is TransparencyGroup)
        val ps = XObject.create(stream("PS"), null)
        // A PS subtype still yields a FormXObject, and its stream keeps Subtype PS.
        assertTrue(ps is FormXObject && (ps.toPdfObject() as PdfStream).getNameAsString(PdfName.SUBTYPE) == "PS")
        // A null stream gives null rather than an exception.
        assertNull(XObject.create(null, null))
    }

    @Test
    fun unknownSubtypeOrNonStreamThrows() {
        assertEquals("Invalid XObject Subtype: Video", runCatching { XObject.create(stream("Video"), null) }.exceptionOrNull()!!.message)
        // A dictionary that is not a stream is rejected with IOException.
        assertTrue(runCatching { XObject.create(PdfDictionary(), null) }.exceptionOrNull() is IOException)
    }

    @Test
    fun dashPatternWritesArrayAndPhase() {
        val dashes = PdfArray().apply { add(PdfInteger.valueOf(3)); add(PdfFloat(1.5f)) }
        val pattern = LineDashPattern(dashes, 2)
        // The integer 3 comes back as 3.0, and the phase follows the dash array in the written
        // array.
        assertEquals("[[3.0, 1.5], 2]", pattern.toPdfObject().toString())
        assertEquals("PDLineDashPattern{array=[3.0, 1.5], phase=2}", pattern.toString())
    }
}
