package app.crop

import android.graphics.Bitmap
import android.net.Uri

/** A loaded image: the bitmap, its sample size and the EXIF rotation and flips, or the error. */
class LoadOutcome(
    @JvmField val uri: Uri,
    @JvmField val bitmap: Bitmap?,
    @JvmField val sampleSize: Int,
    @JvmField val degreesRotated: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean,
    @JvmField val error: Exception?
)
