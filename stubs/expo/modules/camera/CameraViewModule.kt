/* Stand-in for expo-camera's CameraViewModule ("ExpoCamera"): the camera view and its functions. */
package expo.modules.camera

import expo.modules.kotlin.Promise
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import java.util.concurrent.CopyOnWriteArrayList
import promises.PendingPromise

class CameraViewModule : Module() {
    val views = CopyOnWriteArrayList<ExpoCameraView>()

    private fun findView(viewTag: Int) = views.firstOrNull { it.id == viewTag }
        ?: throw CodedException("ERR_VIEW_NOT_FOUND", "Could not find the camera view with tag $viewTag", null)

    override fun definition() = ModuleDefinition {
        Name("ExpoCamera")
        Events("onCameraReady", "onMountError", "onBarcodeScanned", "onPictureSaved")
        View(ExpoCameraView::class) {
            Events("onCameraReady", "onMountError", "onBarcodeScanned", "onPictureSaved")
        }
        AsyncFunction("takePicture") { options: Map<String, Any?>, viewTag: Int, promise: Promise ->
            val view = findView(viewTag)
            view.takePicture(PictureOptions.fromMap(options), PendingPromise(promise), view.context.cacheDir)
        }
    }
}
