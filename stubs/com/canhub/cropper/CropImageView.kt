/* Stand-in for the Android Image Cropper's (com.canhub.cropper) CropImageView: the image, crop window and rotation under their short names (X0 crop job, W0 load job, N0/M0 listeners, v0 sample size, x0/y0 offsets, h progress, f setBitmap; setImageUriAsync and croppedImageAsync run the load and crop jobs). */
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.widget.FrameLayout
import app.bridge.Builder
import app.bridge.CoroutineTask
import app.bridge.CropHost
import app.bridge.CropResult
import app.bridge.ImageHandle
import app.bridge.ViewHolder
import app.bridge.ViewRef
import app.camera.CameraSuspendLambda
import app.crop.CropJob
import app.crop.ImageLoadJob
import cropper.CropImageOptions
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CropImageView(context: Context) : FrameLayout(context) {
    @JvmField var X0: Any? = null
    @JvmField var W0: Any? = null
    @JvmField var N0: ImageHandle? = null
    @JvmField var M0: CropHost? = null
    @JvmField var v0 = 1
    @JvmField var x0 = 0
    @JvmField var y0 = 0
    var bitmap: Bitmap? = null
    var imageUri: Uri? = null
    var cropRect: Rect? = null
    var rotatedDegrees = 0
    var flipHorizontally = false
    var flipVertically = false
    var progressVisible = false
    private val scope = MainScope()

    /** The progress shows while a load or crop job runs. */
    fun h() {
        progressVisible = X0 != null || W0 != null
    }

    fun getWholeImageRect(): Rect? = bitmap?.let { Rect(0, 0, it.width * v0, it.height * v0) }

    /** The crop window's corners, clockwise from the top left. */
    fun getCropPoints(): FloatArray {
        val r = cropRect ?: getWholeImageRect() ?: Rect()
        return floatArrayOf(r.left.toFloat(), r.top.toFloat(), r.right.toFloat(), r.top.toFloat(), r.right.toFloat(), r.bottom.toFloat(), r.left.toFloat(), r.bottom.toFloat())
    }

    fun f(bitmap: Bitmap?, resource: Int, uri: Uri?, rect: Rect?, sampleSize: Int) {
        this.bitmap = bitmap
        imageUri = uri
        cropRect = rect
        v0 = sampleSize
    }

    /** Loads [uri] sampled to the screen through the load job (CameraSuspendLambda kind 7); CoroutineTask kind 1 applies the outcome, the view keeps its EXIF rotation and flips. */
    fun setImageUriAsync(uri: Uri) {
        val metrics = resources.displayMetrics
        val job = ImageLoadJob(context, uri, metrics.widthPixels, metrics.heightPixels) {
            if (it.error == null) {
                rotatedDegrees = it.degreesRotated
                flipHorizontally = it.flipHorizontally
                flipVertically = it.flipVertically
            }
            val result = CropResult(it.uri, it.bitmap, it.sampleSize, 0, 0, null, it.error)
            start(CoroutineTask(ViewHolder(WeakReference(this)), result, null, 1), Dispatchers.Main)
        }
        W0 = job
        h()
        start(CameraSuspendLambda(job, null, 7), Dispatchers.Default)
    }

    /** Crops the crop window (the whole image unless one was set) turned and flipped through the crop job (CameraSuspendLambda kind 6) into the options' output; CoroutineTask kind 0 hands the outcome on. */
    fun croppedImageAsync(options: CropImageOptions) {
        val loaded = bitmap ?: return
        // A fixed aspect ratio is the turned image's: on an image turned on its side it stands across the stored one.
        val sideways = rotatedDegrees % 180 != 0
        if (cropRect == null && options.fixAspectRatio) cropRect = aspectWindow(loaded.width * v0, loaded.height * v0,
            if (sideways) options.aspectRatioY else options.aspectRatioX, if (sideways) options.aspectRatioX else options.aspectRatioY)
        val job = CropJob(
            context, imageUri, loaded, getCropPoints(), rotatedDegrees, loaded.width * v0, loaded.height * v0,
            options.fixAspectRatio, options.aspectRatioX, options.aspectRatioY, 0, 0, flipHorizontally, flipVertically, CropJob.ResizeOptions.NONE,
            options.outputCompressFormat ?: Bitmap.CompressFormat.JPEG, options.outputCompressQuality, options.customOutputUri
        ) { start(CoroutineTask(ViewRef(WeakReference(this)), Builder(it.uri, it.error, it.sampleSize, it.bitmap), null, 0), Dispatchers.Main) }
        X0 = job
        h()
        start(CameraSuspendLambda(job, null, 6), Dispatchers.Default)
    }

    /** The crop overlay's first window at a fixed aspect ratio: the largest one, centred in the image. */
    private fun aspectWindow(width: Int, height: Int, ratioX: Int, ratioY: Int): Rect {
        val scale = minOf(width.toFloat() / ratioX, height.toFloat() / ratioY)
        val w = Math.round(ratioX * scale)
        val h = Math.round(ratioY * scale)
        return Rect((width - w) / 2, (height - h) / 2, (width - w) / 2 + w, (height - h) / 2 + h)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(block: Any, dispatcher: CoroutineDispatcher) {
        scope.launch(dispatcher, block = block as suspend CoroutineScope.() -> Unit)
    }
}
