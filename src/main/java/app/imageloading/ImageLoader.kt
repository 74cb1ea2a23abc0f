package app.imageloading

/**
 * Loads an image into a view; onMissing runs when a load gave no bitmap.
 */
abstract class ImageLoader {
    abstract fun onMissing()

    companion object {
        @JvmStatic
        fun onBitmapMissing(loader: ImageLoader) = loader.onMissing()
    }
}
