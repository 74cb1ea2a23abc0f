package app.bridge

import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import com.canhub.cropper.CropImageView
import java.lang.ref.WeakReference

/** The crop job's weak reference to its view. */
class ViewRef(@JvmField val ref: WeakReference<CropImageView>)

/** The image-load job's weak reference to its view. */
class ViewHolder(@JvmField val ref: WeakReference<CropImageView>)

/** The outcome of a crop: the saved image's uri or the error, the sample size and the bitmap. */
class Builder(@JvmField val uri: Uri?, @JvmField val error: Exception?, @JvmField val sampleSize: Int, @JvmField val bitmap: Bitmap?)

/** The outcome of an image load: the bitmap with its sample size and offsets, or the error. */
class CropResult(
    @JvmField val uri: Uri?,
    @JvmField val bitmap: Bitmap?,
    @JvmField val sampleSize: Int,
    @JvmField val offsetX: Int,
    @JvmField val offsetY: Int,
    @JvmField val cropRect: Rect?,
    @JvmField val error: Exception?,
)

/** Told when a crop is done. */
interface ImageHandle

/** Told when an image has been set on the view. */
interface CropHost

/** The crop screen's options read after a load: initial crop rect, rotation, and whether to crop at once. */
class CropOptions(@JvmField val cropRect: Rect?, @JvmField val rotation: Int, @JvmField val showProgress: Boolean)
