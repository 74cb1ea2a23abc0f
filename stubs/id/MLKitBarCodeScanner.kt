/* Stand-in for expo-camera's MLKitBarCodeScanner, decoding with ZXing instead of ML Kit. */
package id

import android.graphics.Bitmap
import android.graphics.Point
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader

class MLKitBarCodeScanner {
    /** The barcodes found in [bitmap], with their ML Kit format numbers. */
    fun process(bitmap: Bitmap): List<kf.BarCodeScannerResult> {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        val results = try {
            GenericMultipleBarcodeReader(MultiFormatReader()).decodeMultiple(image)
        } catch (e: NotFoundException) {
            emptyArray()
        }
        // Both string arguments get ZXing's decoded text, and the points are ZXing's result
        // points, not the four corner points ML Kit gives for each barcode.
        return results.map { result ->
            kf.BarCodeScannerResult(FORMATS[result.barcodeFormat] ?: 0, result.text, result.text, result.resultPoints.map { Point(it.x.toInt(), it.y.toInt()) }.toTypedArray())
        }
    }

    companion object {
        private val FORMATS = mapOf(
            BarcodeFormat.CODE_128 to 1, BarcodeFormat.CODE_39 to 2, BarcodeFormat.CODE_93 to 4, BarcodeFormat.CODABAR to 8,
            BarcodeFormat.DATA_MATRIX to 16, BarcodeFormat.EAN_13 to 32, BarcodeFormat.EAN_8 to 64, BarcodeFormat.ITF to 128,
            BarcodeFormat.QR_CODE to 256, BarcodeFormat.UPC_A to 512, BarcodeFormat.UPC_E to 1024, BarcodeFormat.PDF_417 to 2048,
            BarcodeFormat.AZTEC to 4096,
        )
    }
}
