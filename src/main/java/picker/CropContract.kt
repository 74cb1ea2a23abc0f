package picker

import android.graphics.Bitmap
import android.net.Uri
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.MediaType
import java.io.File
import java.io.Serializable

/**
 * What the crop screen is opened with: the source image, the file to write and its format, and the
 * picker's options.
 */
class CropInput(
    @JvmField val sourceUri: String,
    @JvmField val outputFile: File,
    @JvmField val outputFormat: Bitmap.CompressFormat,
    @JvmField val options: ImagePickerOptions,
) : Serializable

/** The cropped images, each with its media type. */
class CropSucceeded(@JvmField val data: List<Pair<MediaType, Uri>>)

object CropFailed

object CropCancelled
