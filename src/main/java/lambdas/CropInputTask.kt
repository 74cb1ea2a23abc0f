/*
 * Reads EXIF from the source uri through the content resolver, copies a fixed list of tags into
 * the output file's EXIF, then saves it.
 */
package lambdas

import android.content.ContentResolver
import android.media.ExifInterface
import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import picker.CropInput

/**
 * Copies the source image's date, camera and location EXIF tags into the cropped file (kind 17).
 */
class CropInputTask(
    @JvmField val input: CropInput,
    @JvmField val resolver: ContentResolver,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no stream for the source it returns before touching the output; the stream is
        // closed once its EXIF is read.
        val source = resolver.openInputStream(Uri.parse(input.sourceUri))?.use { ExifInterface(it) } ?: return
        val target = ExifInterface(input.outputFile.path)
        for (tag in TAGS) {
            // Tags absent from the source are skipped, leaving the output's own value.
            source.getAttribute(tag)?.let { target.setAttribute(tag, it) }
        }
        target.saveAttributes()
    }

    private companion object {
        val TAGS = arrayOf(
            ExifInterface.TAG_DATETIME, ExifInterface.TAG_MAKE, ExifInterface.TAG_MODEL,
            ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LATITUDE_REF,
            ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_LONGITUDE_REF,
        )
    }
}
