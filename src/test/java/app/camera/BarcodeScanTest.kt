package app.camera

import android.graphics.Bitmap
import android.os.Bundle
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import expo.modules.kotlin.Promise
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {
    private class Recorder : Promise {
        @Volatile var result: Any? = null
        @Volatile var error: String? = null
        override fun resolve(value: Any?) {
            result = value
        }

        override fun reject(code: String, message: String?, cause: Throwable?) {
            error = code
        }
    }

    private fun qrBitmap(text: String): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1)
        return bitmap
    }

    private fun scan(types: List<String>): Recorder {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "code.png")
        file.outputStream().use { qrBitmap("hello scan").compress(Bitmap.CompressFormat.PNG, 100, it) }
        val promise = Recorder()
        (activity.reactHost as ReactHostImpl).appContext!!.callFunction("ExpoCamera", "scanFromURLAsync", listOf("file://$file", types), promise)
        val deadline = System.currentTimeMillis() + 10_000
        while (promise.result == null && promise.error == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return promise
    }

    @Test
    fun scanFromUrlResolvesTheQrCode() {
        val bundle = (scan(listOf("qr")).result as List<*>).single() as Bundle
        assertEquals("hello scan", bundle.getString("data"))
        assertEquals(256, bundle.getInt("type"))
    }

    @Test
    fun formatsNotAskedForAreLeftOut() {
        assertEquals(emptyList<Any>(), scan(listOf("ean13")).result)
    }
}
