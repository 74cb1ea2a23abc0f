/*
 * Builds small one-font PDFs in a temporary folder and checks that the started app's
 * PdfTextExtractor module returns their text, page by page. The helper writes one page per
 * argument and always saves to the same file name, so it can be called only once per test, since
 * TemporaryFolder.newFile fails when the file already exists.
 */
package app.serialization

import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import java.io.File
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.Rule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfTextTest {
    @get:Rule val folder = TemporaryFolder()

    private fun pdf(vararg pages: String): File {
        val file = folder.newFile("doc.pdf")
        PDDocument().use { doc ->
            for (text in pages) {
                // Each page gets a single Helvetica line placed 50 points from the left and 700
                // up, so every page yields exactly one line of text.
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 12f)
                    it.newLineAtOffset(50f, 700f); it.showText(text); it.endText()
                }
            }
            doc.save(file)
        }
        return file
    }

    @Test
    fun startedAppExtractsTextUpToMaxPages() {
        val app = startApp()
        val file = pdf("first page", "second page")
        // The first call passes the path as a file URI and the second passes the bare path, so
        // both forms must reach the same file; blank lines are dropped so that only the order of
        // the page texts is compared.
        val all = app.call("PdfTextExtractor", "extractText", "file://" + file.path).value as String
        assertEquals(listOf("first page", "second page"), all.lines().filter { it.isNotBlank() })
        // With maxPages set to 1 only the first page's text remains, and trim removes the line
        // breaks around it.
        assertEquals("first page", (app.call("PdfTextExtractor", "extractText", file.path, mapOf("maxPages" to 1)).value as String).trim())
    }
}
