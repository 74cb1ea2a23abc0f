package app.serialization

import android.net.Uri
import expo.modules.pdftextextractor.ExtractOptions
import java.io.File
import kotlinx.coroutines.sync.Mutex
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper

/** The PDF text extractor; callers hold [mutex] so that one extraction runs at a time. */
class ValueHolder {
    @JvmField val mutex = Mutex()

    /** The text of the PDF at [source] (a path or file URI), up to maxPages pages when set. */
    fun extract(source: String, options: ExtractOptions): String {
        val path = if (source.startsWith("file:")) Uri.parse(source).path!! else source
        Loader.loadPDF(File(path)).use { document ->
            val stripper = PDFTextStripper()
            options.maxPages?.let { stripper.endPage = it }
            return stripper.getText(document)
        }
    }
}
