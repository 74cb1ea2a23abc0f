/* Stand-in for expo-camera's CameraViewModule ("ExpoCamera"): the camera view, takePicture and scanFromURLAsync. */
package expo.modules.camera

import android.graphics.BitmapFactory
import android.net.Uri
import app.camera.CaptureCoroutine
import expo.modules.camera.records.BarcodeSettings
import expo.modules.camera.records.BarcodeType
import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import promises.PendingPromise

class CameraViewModule : Module() {
    val views = CopyOnWriteArrayList<ExpoCameraView>()

    /**
     * In expo-camera the view tag is looked up through the app context's view registry. This stub
     * searches only the views that added themselves to views on creation, and matches the tag
     * against each view's id.
     */
    private fun findView(viewTag: Int) = views.firstOrNull { it.id == viewTag }
        ?: throw CodedException("ERR_VIEW_NOT_FOUND", "Could not find the camera view with tag $viewTag", null)

    override fun definition() = ModuleDefinition {
        Name("ExpoCamera")
        Events("onCameraReady", "onMountError", "onBarcodeScanned", "onPictureSaved")
        View(ExpoCameraView::class) {
            Events("onCameraReady", "onMountError", "onBarcodeScanned", "onPictureSaved")
            Prop("barcodeScannerEnabled") { view: ExpoCameraView, enabled: Boolean -> view.barcodeScannerEnabled = enabled }
            Prop("barcodeScannerSettings") { view: ExpoCameraView, settings: BarcodeSettings? -> view.barcodeScannerSettings = settings }
            OnViewDidUpdateProps<ExpoCameraView> { it.createCamera() }
        }
        AsyncFunction("takePicture") { options: Map<String, Any?>, viewTag: Int, promise: Promise ->
            val view = findView(viewTag)
            view.takePicture(PictureOptions.fromMap(options), PendingPromise(promise), view.context.cacheDir)
        }
        AsyncFunction("scanFromURLAsync") { url: String, barcodeTypes: List<BarcodeType>, promise: Promise ->
            val bitmap = BitmapFactory.decodeFile(Uri.parse(url).path)
                ?: throw CodedException("ERR_IMAGE_RETRIEVAL_ERROR", "Could not get the image from given url: '$url'", null)
            val formats = ArrayList(barcodeTypes.map { it.format })
            CoroutineScope(Dispatchers.Default).launch { CaptureCoroutine(id.MLKitBarCodeScanner(), bitmap, promise, formats).invoke(this) }
        }
    }
}
