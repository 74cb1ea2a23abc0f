/* Stand-in for the PDF text extractor's Expo module: extractText(uri, options) runs the app's extraction, one at a time. */
package expo.modules.pdftextextractor

import app.camera.CoroutineTaskRunner
import app.serialization.ValueHolder
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import kotlinx.coroutines.runBlocking

class PdfTextExtractorModule : Module() {
    private val extractor = ValueHolder()

    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("PdfTextExtractor")

        AsyncFunction("extractText") { uri: String, options: ExtractOptions? ->
            runBlocking { CoroutineTaskRunner().extractText(uri, options ?: ExtractOptions(), extractor) }
        }
    }
}
