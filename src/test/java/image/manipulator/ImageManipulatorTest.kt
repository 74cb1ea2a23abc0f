/*
 * Calls ExpoImageManipulator's manipulateAsync on PNG files written into the started app's cache
 * directory. Actions are passed as a list of one-key maps (crop, resize, rotate, flip) and take
 * effect in list order; the options map picks the format and whether base64 is returned. Each test
 * reads the returned map's uri, width and height, then decodes the saved file to check its size
 * and pixels.
 */
package image.manipulator

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import com.cyroria.cherrystudio_app.metrics.call
import com.cyroria.cherrystudio_app.metrics.startApp
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageManipulatorTest {
    @Test
    fun startedAppCropsAndSavesWithBase64() {
        val app = startApp()
        // Writes a solid blue 100×80 PNG.
        val source = File(app.reactContext.cacheDir, "source.png").apply {
            outputStream().use { Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val crop = mapOf("crop" to mapOf("originX" to 10.0, "originY" to 5.0, "width" to 50.0, "height" to 40.0))
        val saved = app.call("ExpoImageManipulator", "manipulateAsync", Uri.fromFile(source).toString(), listOf(crop), mapOf("format" to "png", "base64" to true)).value as Map<*, *>
        val file = File(Uri.parse(saved["uri"] as String).path!!)
        // A crop of 50×40 at origin (10, 5) fits inside 100×80, and the reported size is the
        // crop's size.
        assertEquals(listOf(50, 40), listOf(saved["width"], saved["height"]))
        assertEquals(50, BitmapFactory.decodeFile(file.path).width)
        // The base64 text decodes, with flag 0, to exactly the bytes of the saved file.
        assertArrayEquals(file.readBytes(), Base64.decode(saved["base64"] as String, 0))

        // A width of 101 from origin 0 reaches one pixel past the 100-pixel-wide source.
        val tooWide = mapOf("crop" to mapOf("originX" to 0.0, "originY" to 0.0, "width" to 101.0, "height" to 10.0))
        val error = app.call("ExpoImageManipulator", "manipulateAsync", source.path, listOf(tooWide), mapOf<String, Any>()).error!!
        // The error code is the text before its first colon.
        assertEquals("ERR_IMAGE_MANIPULATOR_CROP", error.substringBefore(":"))
    }

    @Test
    fun resizeRotateAndFlipGiveTheirSizesAndPixels() {
        val app = startApp()
        // Red on the left half, blue on the right.
        val source = File(app.reactContext.cacheDir, "halves.png").apply {
            val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            for (x in 0 until 20) for (y in 0 until 20) bitmap.setPixel(x, y, Color.RED)
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Only a width is given, so the height keeps the aspect ratio: 40×20 becomes 20×10.
        // Rotating 90° then gives 10×20, and the flip keeps that size.
        val actions = listOf(mapOf("resize" to mapOf("width" to 20.0)), mapOf("rotate" to 90.0), mapOf("flip" to "vertical"))
        val saved = app.call("ExpoImageManipulator", "manipulateAsync", source.path, actions, mapOf("format" to "png")).value as Map<*, *>
        assertEquals(listOf(10, 20), listOf(saved["width"], saved["height"]))
        // Turned clockwise the red half goes to the top; flipped, to the bottom.
        val result = BitmapFactory.decodeFile(Uri.parse(saved["uri"] as String).path)
        // Pixel (5, 2) lies near the top and (5, 17) near the bottom of the 10×20 result.
        assertEquals(listOf(10, 20, Color.BLUE, Color.RED), listOf(result.width, result.height, result.getPixel(5, 2), result.getPixel(5, 17)))
    }

    @Test
    fun rotationByAnyAngleHoldsTheWholeImage() {
        val app = startApp()
        val source = File(app.reactContext.cacheDir, "plain.png").apply {
            outputStream().use { Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // At 45°, a 100×80 image needs (100 + 80) × cos 45° ≈ 127.3 pixels each way, reported as
        // 127×127. At 180°, the size stays 100×80.
        val sizes = listOf(45.0, 180.0).map {
            val saved = app.call("ExpoImageManipulator", "manipulateAsync", source.path, listOf(mapOf("rotate" to it)), mapOf("format" to "png")).value as Map<*, *>
            listOf(saved["width"], saved["height"])
        }
        assertEquals(listOf(listOf(127, 127), listOf(100, 80)), sizes)
    }
}
