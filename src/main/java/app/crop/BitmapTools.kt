/*
 * Decodes images from a content uri at a power-of-two sample, crops them to the bounding box of
 * corner points, turns and flips them by remapping pixels, then rescales and compresses them.
 * cropFromUri moves corner points given in original-image pixels onto the sampled bitmap before
 * passing them to cropBitmap. cropBitmap also works on a bitmap already in memory. Each Sampled
 * result reports how much the decode shrank the image. resize and writeToUri are separate steps
 * that a caller runs afterwards.
 */
package app.crop

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import app.db.support.ProviderUri
import java.io.File
import java.io.FileOutputStream

/** The cropper's bitmap work: decode sampled, crop by corner points, resize and save. */
object BitmapTools {
    /** A decoded bitmap and the sample size it was decoded with. */
    class Sampled(@JvmField val bitmap: Bitmap?, @JvmField val sampleSize: Int)

    /** Decodes [uri] with the largest power-of-two sample that keeps it at least [reqWidth] x [reqHeight]. */
    @JvmStatic
    fun decodeSampledBitmap(context: Context, uri: Uri, reqWidth: Int, reqHeight: Int): Sampled {
        /**
         * This first pass reads only the dimensions, so no pixel memory is allocated. A zero width
         * or height means the stream could not be read as an image.
         */
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        require(bounds.outWidth > 0 && bounds.outHeight > 0) { "Failed to decode image: $uri" }
        val sample = sampleSize(bounds.outWidth, bounds.outHeight, reqWidth, reqHeight)
        return Sampled(decode(context, uri, sample), sample)
    }

    /** Crops the image at [uri] (of [originalWidth] x [originalHeight]), decoded sampled down toward the requested size. */
    @JvmStatic
    fun cropFromUri(
        context: Context, uri: Uri, points: FloatArray, degrees: Int, originalWidth: Int, originalHeight: Int,
        fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int, reqWidth: Int, reqHeight: Int,
        flipHorizontally: Boolean, flipVertically: Boolean
    ): Sampled {
        val rect = rectFromPoints(points, originalWidth, originalHeight, fixAspectRatio, aspectRatioX, aspectRatioY)
        // The sample is chosen from the crop rectangle rather than the whole image, so the cropped
        // area stays at least the requested size.
        val sample = if (reqWidth > 0 && reqHeight > 0) sampleSize(rect.width(), rect.height(), reqWidth, reqHeight) else 1
        val full = decode(context, uri, sample)
        // Points are in original pixels. For example, with originalWidth 4000 decoded at 2000 the
        // scale is 2, so each coordinate is halved.
        val scale = originalWidth.toFloat() / full.width
        val scaled = FloatArray(points.size) { points[it] / scale }
        val cropped = cropBitmap(full, scaled, degrees, fixAspectRatio, aspectRatioX, aspectRatioY, flipHorizontally, flipVertically)
        // Bitmap.createBitmap can return its source unchanged, so the decoded bitmap is recycled
        // only when the crop is a different object.
        if (cropped.bitmap !== full) full.recycle()
        return Sampled(cropped.bitmap, sample)
    }

    /** Crops [bitmap] to the bounds of the corner [points], then rotates and flips the result. */
    @JvmStatic
    fun cropBitmap(
        bitmap: Bitmap, points: FloatArray, degrees: Int, fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int,
        flipHorizontally: Boolean, flipVertically: Boolean
    ): Sampled {
        val rect = rectFromPoints(points, bitmap.width, bitmap.height, fixAspectRatio, aspectRatioX, aspectRatioY)
        val cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height())
        // With no turn and no flip, the plain crop is returned and the per-pixel transform is
        // skipped. Values such as -360 or 720 also count as no turn.
        if (degrees % 360 == 0 && !flipHorizontally && !flipVertically) return Sampled(cropped, 1)
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat(), cropped.width / 2.0f, cropped.height / 2.0f)
        // The flip mirrors about the origin after the rotation. transform later shifts the result
        // back to start at zero, so only the mirroring matters.
        matrix.postScale(if (flipHorizontally) -1.0f else 1.0f, if (flipVertically) -1.0f else 1.0f)
        return Sampled(transform(cropped, matrix), 1)
    }

    /** [source] turned by [matrix], each pixel taken from the source pixel that the inverse matrix maps it to (no canvas drawing needed). */
    private fun transform(source: Bitmap, matrix: Matrix): Bitmap {
        // The mapped bounds give the output size. For example, a 90 degree turn of a 4x2 bitmap
        // spans x 1..3 and y -1..3, giving a 2x4 output. The translate by (-1, 1) then moves it to
        // start at zero.
        val bounds = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat()).also { matrix.mapRect(it) }
        val width = Math.round(bounds.width())
        val height = Math.round(bounds.height())
        matrix.postTranslate(-bounds.left, -bounds.top)
        val inverse = FloatArray(9).also { values -> Matrix().also { matrix.invert(it) }.getValues(values) }
        val pixels = IntArray(source.width * source.height).also { source.getPixels(it, 0, source.width, 0, 0, source.width, source.height) }
        val out = IntArray(width * height)
        // Each output pixel centre is mapped back through the inverse matrix and floored to a
        // source pixel. Targets outside the source stay 0, so the corners of an angled turn come
        // out transparent.
        for (y in 0 until height) for (x in 0 until width) {
            val sx = Math.floor((inverse[0] * (x + 0.5f) + inverse[1] * (y + 0.5f) + inverse[2]).toDouble()).toInt()
            val sy = Math.floor((inverse[3] * (x + 0.5f) + inverse[4] * (y + 0.5f) + inverse[5]).toDouble()).toInt()
            if (sx in 0 until source.width && sy in 0 until source.height) out[y * width + x] = pixels[sy * source.width + sx]
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
    }

    /** Fits [bitmap] to the requested size as [options] says; with no requested size it is kept. */
    @JvmStatic
    fun resize(bitmap: Bitmap, reqWidth: Int, reqHeight: Int, options: CropJob.ResizeOptions): Bitmap {
        if (reqWidth <= 0 || reqHeight <= 0) return bitmap
        return when (options) {
            CropJob.ResizeOptions.RESIZE_EXACT -> Bitmap.createScaledBitmap(bitmap, reqWidth, reqHeight, false)
            CropJob.ResizeOptions.RESIZE_FIT, CropJob.ResizeOptions.RESIZE_INSIDE -> {
                // The larger ratio decides, so both sides fit. For example, 2000x1000 into 500x500
                // gives scale 4 and a 500x250 result. For 300x200, the scale is 0.6: RESIZE_INSIDE
                // keeps it, and RESIZE_FIT enlarges it to 500x333.
                val scale = maxOf(bitmap.width / reqWidth.toFloat(), bitmap.height / reqHeight.toFloat())
                if (scale > 1 || options == CropJob.ResizeOptions.RESIZE_FIT) {
                    Bitmap.createScaledBitmap(bitmap, (bitmap.width / scale).toInt(), (bitmap.height / scale).toInt(), false)
                } else {
                    bitmap
                }
            }
            else -> bitmap
        }
    }

    /** Saves [bitmap] to [customOutputUri], or else to a new file in the cache served by the cropper provider. */
    @JvmStatic
    fun writeToUri(context: Context, bitmap: Bitmap, format: Bitmap.CompressFormat, quality: Int, customOutputUri: Uri?): Uri {
        if (customOutputUri != null) {
            // Mode "wt" truncates any earlier content at the target before writing.
            context.contentResolver.openOutputStream(customOutputUri, "wt")!!.use { bitmap.compress(format, quality, it) }
            return customOutputUri
        }
        val extension = when (format) {
            Bitmap.CompressFormat.JPEG -> ".jpg"
            Bitmap.CompressFormat.PNG -> ".png"
            else -> ".webp"
        }
        // createTempFile picks a unique name, so repeated crops do not overwrite each other.
        val file = File.createTempFile("cropped", extension, context.cacheDir)
        FileOutputStream(file).use { bitmap.compress(format, quality, it) }
        return ProviderUri.get(context, file)
    }

    private fun decode(context: Context, uri: Uri, sample: Int): Bitmap {
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IllegalStateException("Failed to decode image: $uri")
    }

    private fun sampleSize(width: Int, height: Int, reqWidth: Int, reqHeight: Int): Int {
        var sample = 1
        if (reqWidth <= 0 || reqHeight <= 0) return sample
        // Doubling stops once either halved side no longer exceeds the request. For example,
        // 4000x3000 for 1000x750 reaches 2, then stops because 750 is not above 750.
        while (height / 2 / sample > reqHeight && width / 2 / sample > reqWidth) sample *= 2
        return sample
    }

    /** The bounds of the corner points inside the image; a square aspect ratio trims the longer side. */
    private fun rectFromPoints(points: FloatArray, width: Int, height: Int, fixAspectRatio: Boolean, aspectRatioX: Int, aspectRatioY: Int): Rect {
        // Points alternate x and y. The crop is their bounding box, rounded and clamped to the
        // image.
        val xs = points.filterIndexed { i, _ -> i % 2 == 0 }
        val ys = points.filterIndexed { i, _ -> i % 2 == 1 }
        val rect = Rect(
            maxOf(0, Math.round(xs.min())), maxOf(0, Math.round(ys.min())),
            minOf(width, Math.round(xs.max())), minOf(height, Math.round(ys.max()))
        )
        // A box that collapses after clamping is widened to one pixel, so createBitmap gets a
        // positive size.
        if (rect.right <= rect.left) rect.right = rect.left + 1
        if (rect.bottom <= rect.top) rect.bottom = rect.top + 1
        if (fixAspectRatio && aspectRatioX == aspectRatioY && rect.width() != rect.height()) {
            // Only equal aspect values are enforced here, by cutting the bottom or right side. For
            // example, a 120x100 box becomes 100x100.
            if (rect.height() > rect.width()) rect.bottom -= rect.height() - rect.width() else rect.right -= rect.width() - rect.height()
        }
        return rect
    }
}
