package app.serialization

import app.camera.CoroutineTaskRunner
import expo.modules.pdftextextractor.ExtractOptions
import java.io.File
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.Rule

class PdfTextTest {
    @get:Rule val folder = TemporaryFolder()

    private fun pdf(vararg pages: String): File {
        val file = folder.newFile("doc.pdf")
        PDDocument().use { doc ->
            for (text in pages) {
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
    fun extractsTextUpToMaxPages() {
        val file = pdf("first page", "second page")
        val extractor = ValueHolder()
        val all = runBlocking { CoroutineTaskRunner().extractText("file://" + file.path, ExtractOptions(), extractor) }
        assertEquals(listOf("first page", "second page"), all.lines().filter { it.isNotBlank() })
        val one = runBlocking { CoroutineTaskRunner().extractText(file.path, ExtractOptions().apply { maxPages = 1 }, extractor) }
        assertEquals("first page", one.trim())
    }
}
