/*
 * Exercises the image picker module of the app's React host under Robolectric. Functions are
 * called by name through the AppContext with a Promise that records the resolved value or the
 * rejection code. The returned closure reads that value later, after the test has fed activity
 * results back through shadowOf. The tests cover permission queries, library picks, camera
 * captures with and without the crop screen, a capture that returns to a recreated activity, crop
 * failures, EXIF-turned photos and record conversion.
 */
package app.bridge2

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import com.cyroria.cherrystudio_app.MainActivity
import cropper.CropImageOptions
import cropper.CropResult
import expo.modules.imagepicker.ExpoCropImageActivity
import java.io.File
import com.facebook.react.runtime.ReactHostImpl
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise
import expo.modules.kotlin.records.RecordConverter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    /**
     * Builds and sets up a MainActivity, then takes the AppContext of its React host.
     */
    private fun host(): AppContext =
        (Robolectric.buildActivity(MainActivity::class.java).setup().get().reactHost as ReactHostImpl).appContext!!

    /** Calls [fn]; the returned function gives what the promise was settled with (once it is). */
    private fun call(appContext: AppContext, fn: String, vararg args: Any?): () -> Any? {
        // Stays null until the promise settles; a rejection stores only its code, so tests compare
        // failures against code strings.
        var out: Any? = null
        appContext.callFunction("ExponentImagePicker", fn, args.toList(), object : Promise {
            override fun resolve(value: Any?) { out = value }
            override fun reject(code: String, message: String?, cause: Throwable?) { out = code }
        })
        // Reads out when it is invoked, so the test can call it after delivering activity results.
        return { out }
    }

    @Test
    fun cameraPermissionIsReadFromTheSystem() {
        val appContext = host()
        // Before any grant, the system reports the camera permission as undetermined.
        assertEquals("undetermined", (call(appContext, "getCameraPermissionsAsync")() as Map<*, *>)["status"])
        // The permission is granted in the shadow application before the request, so the request
        // reads granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA")
        assertEquals("granted", (call(appContext, "requestCameraPermissionsAsync")() as Map<*, *>)["status"])
    }

    @Test
    fun mediaLibraryNeedsEveryPermissionForAllAccess() {
        val appContext = host()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        // With only READ_MEDIA_IMAGES granted, access is none; all is reported only once the video
        // permission is granted as well.
        assertEquals("none", (call(appContext, "requestMediaLibraryPermissionsAsync", false)() as Map<*, *>)["accessPrivileges"])
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_VIDEO")
        assertEquals("all", (call(appContext, "getMediaLibraryPermissionsAsync", true)() as Map<*, *>)["accessPrivileges"])
    }

    @Test
    fun mediaLibraryWithoutPermissionsServiceRejects() {
        val appContext = host()
        // With no permissions service, the function rejects, and call stores the rejection code.
        appContext.permissions = null
        assertEquals("ERR_PERMISSIONS_UNAVAILABLE", call(appContext, "getMediaLibraryPermissionsAsync", false)())
    }

    private fun image(file: File, width: Int) = file.apply {
        // Parent directories are created first, so the helper can write to any output path it is
        // given.
        parentFile!!.mkdirs()
        // The JPEG is always 30 high and only the width varies; tests read that width back from
        // the asset.
        outputStream().use { Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    @Test
    fun pickAndCroppedCaptureResolveThroughActivityResults() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val appContext = (activity.reactHost as ReactHostImpl).appContext!!
        val picked = image(File(activity.cacheDir, "picked.jpg"), 40)
        val library = call(appContext, "launchImageLibraryAsync", mapOf<String, Any>())
        val pick = shadowOf(activity).nextStartedActivityForResult.intent
        // The library pick starts a GET_CONTENT intent for any image type.
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(pick.action, pick.type))
        // Answers the pick with the file's Uri as the result data.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // The asset width of 40 comes from the picked file itself.
        assertEquals(40, (((library() as Map<*, *>)["assets"] as List<*>)[0] as Map<*, *>)["width"])

        val capture = call(appContext, "launchCameraAsync", mapOf("allowsEditing" to true))
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // Writes an 80-wide image at the output Uri named in the camera intent.
        image(File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!), 80)
        // A camera result carries no data; the image is already at the output Uri.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        // With allowsEditing, the capture is not resolved yet; a crop screen is started instead.
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(ExpoCropImageActivity::class.java.name, crop.component!!.className)
        // The crop options inside the intent's bundle name the Uri that the cropped image must be
        // written to.
        val output = crop.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE")!!.getParcelable<CropImageOptions>("CROP_IMAGE_EXTRA_OPTIONS")!!.customOutputUri!!
        image(File(output.path!!), 20)
        shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", CropResult(output)))
        // The asset is the 20-wide cropped file at the output Uri, not the 80-wide capture.
        assertEquals(listOf(output.toString(), 20), (((capture() as Map<*, *>)["assets"] as List<*>)[0] as Map<*, *>).let { listOf(it["uri"], it["width"]) })

        val cancelled = call(appContext, "launchCameraAsync", mapOf<String, Any>())
        // Cancelling the camera resolves with canceled set rather than rejecting.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(true, (cancelled() as Map<*, *>)["canceled"])
    }

    /** Runs the main looper until [done], while the crop screen's jobs work in the background. */
    private fun idleUntil(done: () -> Boolean) {
        // Waits at most 10 seconds; each pass idles the main looper and then sleeps 5 ms.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Picks [picked] from the library with editing at [aspect] (none: free), runs the crop screen (cropping once loaded, after [beforeCrop]) and answers what the pick resolves with. */
    private fun pickAndCrop(picked: File, aspect: List<Int>? = listOf(1, 1), beforeCrop: () -> Unit = {}): Any? {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // aspect is added only when given, so passing null leaves the crop free-form.
        val library = call((activity.reactHost as ReactHostImpl).appContext!!, "launchImageLibraryAsync", mapOf("allowsEditing" to true) + (aspect?.let { mapOf("aspect" to it) } ?: mapOf()))
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val crop = shadowOf(activity).nextStartedActivityForResult.intent
        // Robolectric does not launch the crop screen, so it is built here from the intent the
        // picker sent.
        val screen = Robolectric.buildActivity(ExpoCropImageActivity::class.java, crop).setup().get()
        // Lets the background load finish before cropping.
        idleUntil { screen.K0.bitmap != null }
        // Runs after the image has loaded and before the crop, so a test can change the source in
        // between.
        beforeCrop()
        screen.z()
        // A finishing screen has set its result.
        idleUntil { screen.isFinishing }
        // Feeds the crop screen's result code and intent back to the picker as the answer to its
        // crop request.
        shadowOf(activity).receiveResult(crop, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // By this point the promise has settled with the asset map or a rejection code.
        return library()
    }

    @Test
    fun libraryPickWithEditingAnswersTheCroppedSquare() {
        // 60x40: red on the left 20 columns, blue on the rest.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "wide.png").apply {
            val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            for (x in 0 until 20) for (y in 0 until 40) bitmap.setPixel(x, y, Color.RED)
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val asset = ((pickAndCrop(picked) as Map<*, *>)["assets"] as List<*>).single() as Map<*, *>
        val cropped = BitmapFactory.decodeFile(Uri.parse(asset["uri"] as String).path)
        // The largest 1:1 window that fits in 60 x 40 is 40 x 40.
        assertEquals(listOf(40, 40), listOf(cropped.width, cropped.height))
        // Column 5 of the crop is column 15 of the source, which lies inside the red band.
        assertTrue(Color.red(cropped.getPixel(5, 20)) > 200 && Color.blue(cropped.getPixel(5, 20)) < 60)
        // The square is centred: columns 10 to 50 of the source.
        assertTrue(Color.blue(cropped.getPixel(12, 20)) > 200 && Color.red(cropped.getPixel(12, 20)) < 60)
    }

    /** The cropped image that a pick with editing at [aspect] answers. */
    private fun croppedPick(picked: File, aspect: List<Int>?): Bitmap {
        val asset = ((pickAndCrop(picked, aspect) as Map<*, *>)["assets"] as List<*>).single() as Map<*, *>
        return BitmapFactory.decodeFile(Uri.parse(asset["uri"] as String).path)
    }

    @Test
    fun cropOfAPhotoTurnedByExifAnswersItUpright() {
        // Stored 40x30, red on the left half, with EXIF Orientation 6: upright it is 30x40, red on the top half.
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "turned.jpg").apply {
            val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            for (x in 0 until 20) for (y in 0 until 30) bitmap.setPixel(x, y, Color.RED)
            // The bitmap is encoded first, and the EXIF block is spliced into the finished JPEG
            // bytes afterwards.
            val jpeg = java.io.ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
            // An APP1 block: big-endian TIFF, one IFD entry Orientation (0x0112), SHORT, 6.
            val tiff = byteArrayOf(0x4D, 0x4D, 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0)
            val payload = "Exif\u0000\u0000".toByteArray() + tiff
            // The segment length counts its own two bytes, hence size + 2; with the high length
            // byte fixed at 0, the payload has to stay under 254 bytes.
            val app1 = byteArrayOf(0xFF.toByte(), 0xE1.toByte(), 0, (payload.size + 2).toByte()) + payload
            // After the JFIF block when there is one.
            val at = if (jpeg[3] == 0xE0.toByte()) 4 + (jpeg[4].toInt() and 0xFF shl 8 or (jpeg[5].toInt() and 0xFF)) else 2
            // Rejoins the head, the new EXIF segment and the rest of the image.
            writeBytes(jpeg.copyOfRange(0, at) + app1 + jpeg.copyOfRange(at, jpeg.size))
        }
        fun red(bitmap: Bitmap, x: Int, y: Int) = bitmap.getPixel(x, y).let { Color.red(it) > 200 && Color.blue(it) < 60 }
        // No aspect means a free crop, which keeps the whole upright image.
        val whole = croppedPick(picked, null)
        assertEquals(listOf(30, 40, true, false), listOf(whole.width, whole.height, red(whole, 15, 5), red(whole, 15, 35)))
        // At 4:3 the centred window of the upright image: 30 x 22.5, rows from the stored columns 8 to 31.
        val wide = croppedPick(picked, listOf(4, 3))
        // The 22.5 rows come out as 23. Row 4 maps to upright row 12, in the red top half, and row
        // 19 maps to upright row 27, which is blue.
        assertEquals(listOf(30, 23, true, false), listOf(wide.width, wide.height, red(wide, 15, 4), red(wide, 15, 19)))
    }

    @Test
    fun cropThatFailsAnswersThePickersFailure() {
        // The picked file is gone by the time the crop runs.
        val picked = image(File(RuntimeEnvironment.getApplication().cacheDir, "gone.jpg"), 40)
        // Deleting the source after it has loaded makes the crop fail, and the pick rejects with
        // this code.
        assertEquals("ERR_FAILED_TO_PICK_MEDIA", pickAndCrop(picked, beforeCrop = { picked.delete() }))
    }

    @Test
    fun capturedVideoAnswersTypeVideo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Asking for videos makes the camera intent record a video to the output path.
        val capture = call((activity.reactHost as ReactHostImpl).appContext!!, "launchCameraAsync", mapOf("mediaTypes" to listOf("videos")))
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        // Sixteen zero bytes at the output path are enough for the answer to report type video.
        File(camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!).writeBytes(ByteArray(16))
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null)
        assertEquals("video", (((capture() as Map<*, *>)["assets"] as List<*>)[0] as Map<*, *>)["type"])
    }

    @Test
    fun captureThatComesBackToARecreatedActivityIsPendingUntilRead() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val appContext = (controller.get().reactHost as ReactHostImpl).appContext!!
        val lost = call(appContext, "launchCameraAsync", mapOf<String, Any>())
        val camera = shadowOf(controller.get()).nextStartedActivityForResult
        image(File(camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!), 50)
        // Recreating the activity before the result arrives leaves the first call unanswered.
        controller.recreate()
        // Delivers the capture, with its original request code, to the new activity instance.
        shadowOf(controller.get()).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null)
        assertEquals(null, lost())
        // The result is kept as pending and is handed out through getPendingResultAsync.
        assertEquals(50, (((call(appContext, "getPendingResultAsync")() as Map<*, *>)["assets"] as List<*>)[0] as Map<*, *>)["width"])
        // A second read gives null, because the first read already took the pending result.
        assertEquals(null, call(appContext, "getPendingResultAsync")())
    }

    @Test
    fun manifestDeclaresTheCameraPermissionAndTheCropScreen() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS or PackageManager.GET_ACTIVITIES)
        // PackageInfo fills the permission and activity lists only because the flags ask for them.
        assertTrue(Manifest.permission.CAMERA in info.requestedPermissions!!)
        assertTrue(info.activities!!.any { it.name == ExpoCropImageActivity::class.java.name })
    }

    @Test
    fun responseConvertsWithItsAssets() {
        // Converts the response record into a map that holds a nested asset map.
        val map = RecordConverter.toMap(ImagePickerResponse(false, listOf(ImagePickerAsset("file:///a.png", 4, 3, "image/png"))))
        assertEquals(false, map["canceled"])
        assertEquals("file:///a.png", ((map["assets"] as List<*>)[0] as Map<*, *>)["uri"])
        // A null assets entry still converts back, and canceled stays true.
        val back = RecordConverter.fromMap(ImagePickerResponse::class.java, mapOf("canceled" to true, "assets" to null))
        assertEquals(true, back.canceled)
    }
}
