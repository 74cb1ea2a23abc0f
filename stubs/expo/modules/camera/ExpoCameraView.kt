/*
 * Stand-in for expo-camera's ExpoCameraView. No camera device can be had here, so its camera gives
 * a plain JPEG frame of the picture size; the capture then runs through the app's own code
 * (DispatchRunnable kind 2) as CameraX would hand it on. Events go to the host's event listener.
 */
package expo.modules.camera

import android.content.Context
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

    init {
        (appContext.module("ExpoCamera") as? CameraViewModule)?.views?.add(this)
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

    fun send(name: String, event: Record) {
        appContext.eventListener?.onEvent("ExpoCamera", name, RecordConverter.toMap(event))
    }

    companion object {
        /** Gives the preview's texture to the camera as the requested surface. */
        @JvmStatic
        fun b(texture: SurfaceTexture, view: ExpoCameraView, request: SurfaceRequest) {
            request.provideSurface(Surface(texture), view.context.mainExecutor)
        }
    }
}
