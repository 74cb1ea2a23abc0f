package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

/**
 * One crop of the cropper: the source (a [uri], or else an in-memory [bitmap]), the crop corners
 * in source pixels, rotation and flips, the requested size, and where and how the result is
 * saved. [deliver] hands the outcome to [onResult].
 */
class CropJob(
    @JvmField val context: Context,
    @JvmField val uri: Uri?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val cropPoints: FloatArray,
    @JvmField val degreesRotated: Int,
    @JvmField val originalWidth: Int,
    @JvmField val originalHeight: Int,
    @JvmField val fixAspectRatio: Boolean,
    @JvmField val aspectRatioX: Int,
    @JvmField val aspectRatioY: Int,
    @JvmField val requestedWidth: Int,
    @JvmField val requestedHeight: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean,
    @JvmField val resizeOptions: ResizeOptions,
    @JvmField val saveCompressFormat: Bitmap.CompressFormat,
    @JvmField val saveCompressQuality: Int,
    @JvmField val customOutputUri: Uri?,
    private val onResult: (CropOutcome) -> Unit
) {
    /** How the cropped bitmap is fitted to the requested size. */
    enum class ResizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }

    fun deliver(outcome: CropOutcome) = onResult(outcome)
}
