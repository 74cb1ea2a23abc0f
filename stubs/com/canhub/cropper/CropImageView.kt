/* Stand-in for the Android Image Cropper's (com.canhub.cropper) CropImageView: the image, crop window and rotation under their short names (X0 crop job, W0 load job, N0/M0 listeners, v0 sample size, x0/y0 offsets, h progress, f setBitmap). */
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.widget.FrameLayout
import app.bridge.CropHost
import app.bridge.ImageHandle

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
    var progressVisible = false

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
}
