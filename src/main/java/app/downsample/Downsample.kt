package app.downsample

/**
 * How an image is downsampled while it loads.
 */
class DownsampleMode(@JvmField val name: String)

object DownsampleModes {
    /** Scales so the image covers the requested size. */
    @JvmField
    val DEFAULT = DownsampleMode("CENTER_OUTSIDE")
}

/**
 * Scales a loaded image to the requested size.
 */
class ScaleTransform
