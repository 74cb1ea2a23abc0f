/* Stand-in for expo-image-manipulator's module: manipulateAsync(uri, actions, options) loads the image through the app's loader step, crops it with the app's crop transformer and saves it through the app's save step. */
package expo.modules.imagemanipulator

import android.graphics.Bitmap
import android.net.Uri
import app.camera.CameraControlContinuation
import app.camera.CaptureCoroutine
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData
import expo.modules.kotlin.records.RecordConverter
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import location.MultiTypeHelper

class ImageManipulatorModule : Module() {
    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ExpoImageManipulator")

        AsyncFunction("manipulateAsync") { uri: String, actions: List<Map<String, Any?>>, options: ManipulateOptions ->
            runBlocking {
                var bitmap = CameraControlContinuation(this@ImageManipulatorModule, Uri.parse(uri)).invoke() as Bitmap
                for (action in actions) {
                    @Suppress("UNCHECKED_CAST")
                    (action["crop"] as Map<String, Any?>?)?.let {
                        bitmap = MultiTypeHelper(RecordConverter.fromMap(CropRect::class.java, it)).transform(bitmap)
                    }
                }
                val directory = File(appContext.reactContext.cacheDir, "ImageManipulator").apply { mkdirs() }
                val file = File(directory, "${UUID.randomUUID()}.${options.format.value}")
                val base64 = Ref.ObjectRef<Any?>()
                CaptureCoroutine(file.path, options, bitmap, (options.compress * 100).toInt(), base64).invoke(null)
                mapOf("uri" to Uri.fromFile(file).toString(), "width" to bitmap.width, "height" to bitmap.height, "base64" to base64.element)
            }
        }
    }
}
