package bitmaps

import android.graphics.Bitmap

/** A screenshot bitmap and the lazily made one drawn from it; both are recycled together. */
class RecordedBitmaps(@JvmField val bitmap: Bitmap, @JvmField val lazyBitmap: Lazy<Bitmap>)
