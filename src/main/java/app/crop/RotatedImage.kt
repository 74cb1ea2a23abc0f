package app.crop

import android.graphics.Bitmap

/** A bitmap with the rotation and flips that its EXIF orientation asks for. */
class RotatedImage(
    @JvmField val bitmap: Bitmap?,
    @JvmField val degrees: Int,
    @JvmField val flipHorizontally: Boolean,
    @JvmField val flipVertically: Boolean
)
