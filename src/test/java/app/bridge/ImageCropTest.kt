/*
 * Drives the image cropper's activity and background jobs under Robolectric. Choosing a source
 * checks the camera or gallery intent that gets started. runJob launches a load or crop job as a
 * suspend lambda on the default dispatcher, then polls the main looper until the job's callback
 * adds one outcome to a list. The load and crop tests build small red images in the activity's
 * cache directory and check sample size, EXIF rotation, cropped size and the saved file.
 */
package app.bridge

import android.graphics.Bitmap
import android.graphics.Color
import android.media.ExifInterface
import android.net.Uri
import android.os.Looper
import app.camera.CameraSuspendLambda
import app.crop.CropJob
import app.crop.CropOutcome
import app.crop.ImageLoadJob
import app.crop.LoadOutcome
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.provider.MediaStore
import bridge.ImageSource
import com.canhub.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageCropTest {
    /**
     * JUnit creates a new test instance for each test, so each test starts with a freshly set-up
     * cropper activity.
     */
    private val activity = Robolectric.buildActivity(CropImageActivity::class.java).setup().get()

    // The cropper's image-source chooser hands the picked source to its bound openSource reference.
    private fun choose(source: ImageSource) =
        CallbackDispatcher(1, activity, CropImageActivity::class.java, "openSource", "openSource(Lcom/canhub/cropper/CropImageView\$RequestSource;)V", 0, 0, 0)
            .invoke(source)

    @Test
    fun cameraTakesPictureIntoCachedFileThroughCropperProvider() {
        // Robolectric records the intent instead of launching it, and nextStartedActivityForResult
        // takes it off that queue.
        choose(ImageSource.CAMERA)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertSame(activity.M0, output)
        assertEquals(activity.packageName + ".cropper.fileprovider", output.authority)
        // The provider path carries a /root prefix ahead of the real file path, so the prefix is
        // stripped before comparing with the cache directory.
        val path = output.path!!.removePrefix("/root")
        assertTrue(path, path.startsWith(activity.cacheDir.canonicalPath + "/tmp_image_file") && path.endsWith(".png"))
    }

    @Test
    fun galleryPicksAnyImage() {
        choose(ImageSource.GALLERY)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals("android.intent.action.GET_CONTENT", intent.action)
        assertEquals("image/*", intent.type)
        assertEquals(null, activity.M0)
    }

    // The cropper's worker jobs launch the merged suspend lambda in their scope, as canhub does.
    private fun <T> runJob(kind: Int, job: Any, results: List<T>): T {
        // The job runs off the main thread, and nothing waits on the returned job; the polling
        // below does the waiting.
        CoroutineScope(Dispatchers.Default).launch(block = CameraSuspendLambda(job, null, kind) as suspend CoroutineScope.() -> Unit)
        val deadline = System.currentTimeMillis() + 10_000
        // Idling the main looper runs whatever the job queued there; the loop ends when an outcome
        // arrives or after 10 seconds.
        while (results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // single fails the test if the job timed out with no outcome or delivered more than one.
        return results.single()
    }

    private fun imageFile(name: String, width: Int, height: Int, format: Bitmap.CompressFormat): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        return File(activity.cacheDir, name).apply { outputStream().use { bitmap.compress(format, 90, it) } }
    }

    @Test
    fun loadSamplesImageAndReadsExifRotation() {
        val file = imageFile("photo.jpg", 400, 200, Bitmap.CompressFormat.JPEG)
        // Orientation 5 is the EXIF transpose; the assertions below expect the loader to report it
        // as a 90 degree turn plus a horizontal flip.
        ExifInterface(file.path).apply { setAttribute(ExifInterface.TAG_ORIENTATION, "5"); saveAttributes() }
        val results = mutableListOf<LoadOutcome>()
        // Asks for 100 x 50 from a 400 x 200 image; the expected sample size of 2 halves the image
        // to 200 wide.
        val outcome = runJob(7, ImageLoadJob(activity, Uri.fromFile(file), 100, 50) { results += it }, results)
        assertNull(outcome.error)
        assertEquals(2, outcome.sampleSize)
        assertEquals(200, outcome.bitmap!!.width)
        assertEquals(90, outcome.degreesRotated)
        assertTrue(outcome.flipHorizontally && !outcome.flipVertically)
    }

    @Test
    fun loadOfMissingImageDeliversError() {
        val results = mutableListOf<LoadOutcome>()
        val outcome = runJob(7, ImageLoadJob(activity, Uri.fromFile(File(activity.cacheDir, "none.png")), 100, 50) { results += it }, results)
        // For a file that does not exist, the outcome has no bitmap, carries an error and has
        // sample size 0.
        assertTrue(outcome.bitmap == null && outcome.error != null && outcome.sampleSize == 0)
    }

    @Test
    fun cropRotatesSelectionAndSavesThroughCropperProvider() {
        val file = imageFile("source.png", 100, 80, Bitmap.CompressFormat.PNG)
        val results = mutableListOf<CropOutcome>()
        // Corners of a 50 x 30 rectangle running from (10,10) to (60,40) inside the 100 x 80
        // image.
        val points = floatArrayOf(10f, 10f, 60f, 10f, 60f, 40f, 10f, 40f)
        val job = CropJob(
            activity, Uri.fromFile(file), null, points, 90, 100, 80, false, 1, 1, 0, 0, false, false,
            CropJob.ResizeOptions.NONE, Bitmap.CompressFormat.PNG, 90, null
        ) { results += it }
        // With the 90 degree rotation passed to the job, the 50 x 30 selection comes out 30 wide
        // and 50 tall.
        val outcome = runJob(6, job, results)
        assertNull(outcome.error)
        assertEquals(30, outcome.bitmap!!.width)
        assertEquals(50, outcome.bitmap!!.height)
        assertEquals(activity.packageName + ".cropper.fileprovider", outcome.uri!!.authority)
        // Once the /root prefix is removed, the file behind the returned Uri must exist and hold
        // some bytes.
        assertTrue(File(outcome.uri!!.path!!.removePrefix("/root")).length() > 0)
    }

    @Test
    fun cropWithoutSourceDeliversEmptyOutcome() {
        val results = mutableListOf<CropOutcome>()
        val job = CropJob(
            activity, null, null, FloatArray(8), 0, 0, 0, false, 1, 1, 0, 0, false, false,
            CropJob.ResizeOptions.NONE, Bitmap.CompressFormat.PNG, 90, null
        ) { results += it }
        // A null source Uri gives an outcome with no bitmap, no Uri, no error and sample size 1,
        // rather than a failure.
        val outcome = runJob(6, job, results)
        assertTrue(outcome.bitmap == null && outcome.uri == null && outcome.error == null && outcome.sampleSize == 1)
    }
}
