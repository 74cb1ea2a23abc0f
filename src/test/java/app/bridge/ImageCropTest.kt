package app.bridge

import android.net.Uri
import android.provider.MediaStore
import bridge.ImageSource
import com.canhub.cropper.CropImageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ImageCropTest {
    private val activity = Robolectric.buildActivity(CropImageActivity::class.java).setup().get()

    // The cropper's image-source chooser hands the picked source to its bound openSource reference.
    private fun choose(source: ImageSource) =
        CallbackDispatcher(1, activity, CropImageActivity::class.java, "openSource", "openSource(Lcom/canhub/cropper/CropImageView\$RequestSource;)V", 0, 0, 0)
            .invoke(source)

    @Test
    fun cameraTakesPictureIntoCachedFileThroughCropperProvider() {
        choose(ImageSource.CAMERA)
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        val output = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertSame(activity.M0, output)
        assertEquals(activity.packageName + ".cropper.fileprovider", output.authority)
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
}
