/* Stand-ins for expo-image-manipulator's records (CropRect, ResizeOptions, ManipulateOptions) and ImageFormat. */
package expo.modules.imagemanipulator

import android.graphics.Bitmap
import expo.modules.kotlin.records.Record

class CropRect : Record {
    var originX: Double = 0.0
    var originY: Double = 0.0
    var width: Double = 0.0
    var height: Double = 0.0
}

class ResizeOptions : Record {
    var width: Int? = null
    var height: Int? = null
}

class ManipulateOptions : Record {
    var base64: Boolean = false
    var compress: Double = 1.0
    var format: ImageFormat = ImageFormat.JPEG
}

enum class ImageFormat(val value: String) {
    JPEG("jpeg"), JPG("jpg"), PNG("png"), WEBP("webp");

    val compressFormat: Bitmap.CompressFormat
        get() = when (this) {
            PNG -> Bitmap.CompressFormat.PNG
            WEBP -> Bitmap.CompressFormat.WEBP
            else -> Bitmap.CompressFormat.JPEG
        }
}
