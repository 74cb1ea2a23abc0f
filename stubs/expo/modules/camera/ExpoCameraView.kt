/*
 * Stand-in for expo-camera's ExpoCameraView. No camera device can be had here, so its camera gives
 * a plain JPEG frame of the picture size; the capture then runs through the app's own code
 * (DispatchRunnable kind 2) as CameraX would hand it on. The camera is bound once CameraX's init
 * (MultiTaskHandler kind 2) completes and opens only with the CAMERA permission; each frame that
 * the device stand-in sees ([showFrame]) goes to the barcode analyzer while scanning is on. Events
 * go to the host's event listener.
 */
package expo.modules.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.bridge2.ObjectAdapter
import app.shared.BarcodeData
import camera.CameraXInitializer
import concurrent.FutureUtils
import expo.modules.camera.common.BarcodeScannedEvent
import expo.modules.camera.common.CameraMountErrorEvent
import expo.modules.camera.records.BarcodeSettings
import expo.modules.camera.records.BarcodeType
import id.MLKitBarCodeScanner
import app.camera2.MultiTaskHandler
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.view.Surface
import app.camera.capture.DispatchRunnable
import app.camera.capture.PictureRequest
import camera.SurfaceRequest
import expo.modules.camera.common.PictureSavedEvent
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.records.Record
import expo.modules.kotlin.records.RecordConverter
import expo.modules.kotlin.views.ExpoView
import image.CapturedImage
import image.CapturedImageCallback
import image.ImagePlane
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import promises.PendingPromise

class ExpoCameraView(context: Context, appContext: AppContext) : ExpoView(context, appContext) {
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var mirror = false
    var pictureWidth = 8
    var pictureHeight = 6

    var barcodeScannerEnabled = false
    var barcodeScannerSettings: BarcodeSettings? = null
    private var bound = false

    init {
        (appContext.module("ExpoCamera") as? CameraViewModule)?.views?.add(this)
    }

    /** Binds the camera once CameraX is set up: onCameraReady, or onMountError when it can't open. */
    fun createCamera() {
        val provider = FutureUtils.fromResolver(MultiTaskHandler(CameraXInitializer(context.mainExecutor), 2, context))
        provider.whenCompleteAsync({ _, error ->
            if (bound) return@whenCompleteAsync
            if (error == null && context.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                bound = true
                send("onCameraReady", null)
            } else {
                send("onMountError", CameraMountErrorEvent().apply { message = "Camera component could not be rendered - is there any other instance running?" })
            }
        }, context.mainExecutor)
    }

    /** The device stand-in's camera sees [frame]: a bound camera hands it to the barcode analyzer. */
    fun showFrame(frame: Bitmap) {
        if (!bound || !barcodeScannerEnabled) return
        val types = barcodeScannerSettings?.barcodeTypes.orEmpty()
        for (barcode in MLKitBarCodeScanner().process(frame)) {
            val type = BarcodeType.entries.firstOrNull { it.format == barcode.type } ?: continue
            if (types.isNotEmpty() && type !in types) continue
            val box = ObjectAdapter(BarcodeData().apply { cornerPoints = barcode.corners }).boundingBox
            send("onBarcodeScanned", BarcodeScannedEvent().apply {
                target = this@ExpoCameraView.id
                data = barcode.value.orEmpty()
                raw = barcode.raw.orEmpty()
                this.type = type.value
                cornerPoints = barcode.corners.mapTo(ArrayList()) { Bundle().apply { putInt("x", it.x); putInt("y", it.y) } }
                bounds = Bundle().apply {
                    putBundle("origin", Bundle().apply { putInt("x", box.left); putInt("y", box.top) })
                    putBundle("size", Bundle().apply { putInt("width", box.width()); putInt("height", box.height()) })
                }
            })
        }
    }

    fun takePicture(options: PictureOptions, promise: PendingPromise, cacheDirectory: File) {
        val frame = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.GRAY)
        val jpeg = ByteArrayOutputStream().also { frame.compress(Bitmap.CompressFormat.JPEG, 100, it) }.toByteArray()
        val callback = CapturedImageCallback(promise, options, cacheDirectory, this, savedHandler(options))
        val request = PictureRequest(context.mainExecutor, callback)
        request.executor.execute(DispatchRunnable(request, 2, CapturedImage(arrayOf(ImagePlane(ByteBuffer.wrap(jpeg))))))
    }

    /** The app's picture-saved handler. */
    private fun savedHandler(options: PictureOptions) = MultiTaskHandler(options, 0, this)

    fun onPictureSaved(response: Bundle) {
        send("onPictureSaved", PictureSavedEvent().apply {
            id = response.getInt("id")
            data = response.getBundle("data") ?: Bundle()
        })
    }

    fun send(name: String, event: Record?) {
        appContext.eventListener?.onEvent("ExpoCamera", name, event?.let(RecordConverter::toMap))
    }

    companion object {
        /** Gives the preview's texture to the camera as the requested surface. */
        @JvmStatic
        fun b(texture: SurfaceTexture, view: ExpoCameraView, request: SurfaceRequest) {
            request.provideSurface(Surface(texture), view.context.mainExecutor)
        }
    }
}
