package app.crop.exif

import android.media.ExifInterface
import java.io.InputStream

/** The EXIF block of an image stream. */
class ExifData(stream: InputStream) {
    private val exif = ExifInterface(stream)

    /** The integer attribute [tag], or [defaultValue] when it is missing. */
    fun getInt(defaultValue: Int, tag: String): Int = exif.getAttributeInt(tag, defaultValue)
}
