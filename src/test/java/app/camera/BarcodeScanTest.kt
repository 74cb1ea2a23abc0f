/*
 * Tests the ExpoCamera module inside a started MainActivity. It covers scanning a QR code from an
 * image file, reading a barcode's calendar event, and a camera view that reports readiness,
 * scanned codes or a mount error. scan() calls the module with a promise that is filled from
 * another thread and polled. camera() records every event the view sends through the app context's
 * listener. The test images are QR codes drawn with ZXing.
 */
package app.camera

import android.Manifest
import android.graphics.Bitmap
import android.os.Looper
import android.os.Bundle
import app.bridge2.ObjectAdapter
import app.shared.BarcodeData
import app.shared.EventData
import com.cyroria.cherrystudio_app.MainActivity
import com.facebook.react.runtime.ReactHostImpl
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import expo.modules.camera.ExpoCameraView
import expo.modules.kotlin.EventListener
import expo.modules.kotlin.Promise
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BarcodeScanTest {
    /**
     * The fields are volatile because the scan completes off the test thread while scan() polls
     * them. Only the rejection code is kept.
     */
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
        // ZXing builds a 200 by 200 bit matrix. Each set bit becomes an opaque black pixel, and
        // each clear bit becomes white (-1).
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (x in 0 until 200) for (y in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) 0xFF000000.toInt() else -1)
        return bitmap
    }

    private fun scan(types: List<String>): Recorder {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "code.png")
        // PNG is lossless, so the saved file holds exactly these pixels.
        file.outputStream().use { qrBitmap("hello scan").compress(Bitmap.CompressFormat.PNG, 100, it) }
        val promise = Recorder()
        (activity.reactHost as ReactHostImpl).appContext!!.callFunction("ExpoCamera", "scanFromURLAsync", listOf("file://$file", types), promise)
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 10 ms for up to 10 s. On timeout the recorder comes back with neither field
        // set.
        while (promise.result == null && promise.error == null && System.currentTimeMillis() < deadline) Thread.sleep(10)
        return promise
    }

    @Test
    fun scanFromUrlResolvesTheQrCode() {
        val bundle = (scan(listOf("qr")).result as List<*>).single() as Bundle
        assertEquals("hello scan", bundle.getString("data"))
        // The scan reports its type as an integer, not as the "qr" name used in the request.
        assertEquals(256, bundle.getInt("type"))
    }

    @Test
    fun formatsNotAskedForAreLeftOut() {
        // Asking only for EAN-13 filters out the QR code, giving an empty list rather than an
        // error.
        assertEquals(emptyList<Any>(), scan(listOf("ean13")).result)
    }

    @Test
    fun calendarEventOfABarcodeKeepsItsStartAndEnd() {
        val event = EventData().apply { summary = "Launch"; start = "20260101T090000"; end = "20260101T100000" }
        val read = ObjectAdapter(BarcodeData().apply { calendarEvent = event }).calendarEvent
        // Start and end come back as the same strings through their value.
        assertEquals(listOf("Launch", "20260101T090000", "20260101T100000"), listOf(read.summary, read.start.value, read.end.value))
    }

    /** Starts the app, then a camera view with [props]; the events it sends are kept. */
    private fun camera(granted: Boolean, props: Map<String, Any?>): Pair<ExpoCameraView, List<Pair<String, Map<String, Any?>?>>> {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Permission is set before the view is created. The two tests below expect the ready event
        // when it is granted and a mount error when it is denied.
        if (granted) shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        else shadowOf(activity.application).denyPermissions(Manifest.permission.CAMERA)
        val appContext = (activity.reactHost as ReactHostImpl).appContext!!
        val events = ArrayList<Pair<String, Map<String, Any?>?>>()
        appContext.eventListener = EventListener { _, name, body -> events.add(name to body) }
        val view = appContext.createView("ExpoCamera", activity, props = props) as ExpoCameraView
        // Runs the work posted to the main looper, so the view can bind and send its first event
        // before the helper returns.
        shadowOf(Looper.getMainLooper()).idle()
        return view to events
    }

    @Test
    fun boundCameraIsReadyAndSendsEachBarcodeInAFrame() {
        val (view, events) = camera(true, mapOf("barcodeScannerEnabled" to true, "barcodeScannerSettings" to mapOf("barcodeTypes" to listOf("qr"))))
        // Binding sends onCameraReady and nothing else before a frame arrives.
        assertEquals(listOf("onCameraReady"), events.map { it.first })
        view.showFrame(qrBitmap("in the frame"))
        val (name, body) = events.last()
        // In view events the type is the "qr" name, unlike the integer that scan reports.
        assertEquals(listOf("onBarcodeScanned", "in the frame", "qr"), listOf(name, body!!["data"], body["type"]))
        val size = (body["bounds"] as Bundle).getBundle("size")!!
        // The bounds must be wider than 50 pixels, and at least three corners must be reported.
        assertTrue(size.getInt("width") > 50 && (body["cornerPoints"] as List<*>).size >= 3)
    }

    @Test
    fun cameraWithoutPermissionSendsMountErrorAndScansNothing() {
        val (view, events) = camera(false, mapOf("barcodeScannerEnabled" to true))
        view.showFrame(qrBitmap("unseen"))
        // With permission denied, the frame yields no scan event, only the mount error.
        assertEquals(listOf("onMountError"), events.map { it.first })
    }
}
