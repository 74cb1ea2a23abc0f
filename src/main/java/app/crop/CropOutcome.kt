package app.crop

import android.graphics.Bitmap
import android.net.Uri

/** A finished crop: the bitmap and the uri it was saved to, or the error; [sampleSize] of the decode. */
class CropOutcome(
    @JvmField val bitmap: Bitmap?,
    @JvmField val uri: Uri?,
    @JvmField val error: Exception?,
    @JvmField val sampleSize: Int
)
