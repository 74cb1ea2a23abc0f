/* Stand-in for expo-image-manipulator's module: manipulateAsync(uri, actions, options) loads the image through the app's loader step, runs each action in turn (crop with the app's crop transformer; resize through the ResizeOptions record, one side given keeping the ratio; rotate by degrees clockwise; flip "vertical" or "horizontal") and saves it through the app's save step. */
package expo.modules.imagemanipulator

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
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
import kotlin.math.floor
import kotlin.math.roundToInt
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
                    @Suppress("UNCHECKED_CAST")
                    (action["resize"] as Map<String, Any?>?)?.let { bitmap = resize(bitmap, RecordConverter.fromMap(ResizeOptions::class.java, it)) }
                    (action["rotate"] as Number?)?.let { bitmap = transform(bitmap) { postRotate(it.toFloat()) } }
                    (action["flip"] as String?)?.let { bitmap = transform(bitmap) { if (it == "vertical") postScale(1f, -1f) else postScale(-1f, 1f) } }
                }
                val directory = File(appContext.reactContext.cacheDir, "ImageManipulator").apply { mkdirs() }
                val file = File(directory, "${UUID.randomUUID()}.${options.format.value}")
                val base64 = Ref.ObjectRef<Any?>()
                CaptureCoroutine(file.path, options, bitmap, (options.compress * 100).toInt(), base64).invoke(null)
                mapOf("uri" to Uri.fromFile(file).toString(), "width" to bitmap.width, "height" to bitmap.height, "base64" to base64.element)
            }
        }
    }

    private fun resize(bitmap: Bitmap, size: ResizeOptions): Bitmap {
        val ratio = bitmap.width.toDouble() / bitmap.height
        val width = size.width ?: size.height?.let { (it * ratio).roundToInt() } ?: bitmap.width
        val height = size.height ?: (width / ratio).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /** The bitmap turned by [matrix] onto a new one that holds all of it (the bounds of its four mapped corners): each pixel takes the source pixel it comes from. */
    private fun transform(bitmap: Bitmap, matrix: Matrix.() -> Unit): Bitmap {
        val forward = Matrix().apply(matrix)
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        val corners = floatArrayOf(0f, 0f, w, 0f, 0f, h, w, h).also { forward.mapPoints(it) }
        val xs = corners.filterIndexed { i, _ -> i % 2 == 0 }
        val ys = corners.filterIndexed { i, _ -> i % 2 == 1 }
        val bounds = RectF(xs.min(), ys.min(), xs.max(), ys.max())
        val m = FloatArray(9).also { Matrix().apply { forward.invert(this) }.getValues(it) }
        val width = bounds.width().roundToInt()
        val height = bounds.height().roundToInt()
        val source = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val pixels = IntArray(width * height)
        // Each new pixel copies the one source pixel under its centre, with no blending, so turns
        // by other than right angles come out jagged, unlike expo-image-manipulator, which draws
        // them with Android's filtered Bitmap.createBitmap.
        for (y in 0 until height) for (x in 0 until width) {
            val px = bounds.left + x + 0.5f
            val py = bounds.top + y + 0.5f
            val sx = floor(m[0] * px + m[1] * py + m[2]).toInt()
            val sy = floor(m[3] * px + m[4] * py + m[5]).toInt()
            if (sx in 0 until bitmap.width && sy in 0 until bitmap.height) pixels[y * width + x] = source[sy * bitmap.width + sx]
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
