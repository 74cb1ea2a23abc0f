/*
 * Turns an ImageFormat constant into a readable name for log lines.
 */
package app.camera.pipe

import android.graphics.ImageFormat

/** Names of stream formats for logs. */
object FormatNames {
    /**
     * Formats not listed fall back to UNKNOWN- plus lowercase hex, so a format of 255 gives
     * UNKNOWN-ff.
     */
    @JvmStatic
    fun describe(format: Int): String = when (format) {
        ImageFormat.YUV_420_888 -> "YUV_420_888"
        ImageFormat.JPEG -> "JPEG"
        ImageFormat.PRIVATE -> "PRIVATE"
        ImageFormat.RAW_SENSOR -> "RAW_SENSOR"
        ImageFormat.RAW10 -> "RAW10"
        ImageFormat.DEPTH16 -> "DEPTH16"
        else -> "UNKNOWN-" + Integer.toHexString(format)
    }
}
