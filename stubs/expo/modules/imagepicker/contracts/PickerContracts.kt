/* Stand-ins for expo-image-picker's camera and image library contracts: the intent each launch starts and the picked items read back from its result. */
package expo.modules.imagepicker.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import app.launch.CameraLaunchRequest
import app.launch.ImageLibraryRequest
import appcompat.HostActivity
import contracts.ResultContract
import expo.modules.imagepicker.MediaType
import java.io.Serializable
import picker.CropCancelled
import picker.CropSucceeded

class CameraContract : ResultContract {
    override fun createIntent(activity: HostActivity, input: Serializable): Intent {
        val request = input as CameraLaunchRequest
        val action = if (request.mediaType == "video") MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE
        return Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse(request.uri))
    }

    override fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any {
        val request = input as CameraLaunchRequest
        if (resultCode != Activity.RESULT_OK) return CropCancelled
        val type = if (request.mediaType == "video") MediaType.VIDEO else MediaType.IMAGE
        return CropSucceeded(listOf(type to Uri.parse(request.uri)))
    }
}

class ImageLibraryContract(private val context: Context) : ResultContract {
    override fun createIntent(activity: HostActivity, input: Serializable): Intent {
        val request = input as ImageLibraryRequest
        // This stub always sends ACTION_GET_CONTENT, whereas expo-image-picker can open the system
        // photo picker instead.
        return Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType(request.mimeType)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.multiple)
    }

    /** Each picked item, a video where the resolver says so, else an image. */
    override fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any {
        if (resultCode != Activity.RESULT_OK || intent == null) return CropCancelled
        val clips = intent.clipData
        val uris = if (clips != null) (0 until clips.itemCount).map { clips.getItemAt(it).uri } else listOfNotNull(intent.data)
        return CropSucceeded(uris.map { uri ->
            (if (context.contentResolver.getType(uri)?.startsWith("video/") == true) MediaType.VIDEO else MediaType.IMAGE) to uri
        })
    }
}
