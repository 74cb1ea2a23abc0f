/*
 * A coroutine block builds a CapturedPicture from the view's state and saves it on the IO
 * dispatcher. Saving reads the EXIF orientation and decodes an oriented bitmap. It then either
 * resolves the promise with an in-memory picture reference or writes a JPEG and reports where it
 * went.
 */
package support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import app.camera3.CapturedPicture
import expo.modules.camera.ExpoCameraView
import expo.modules.camera.PictureOptions
import expo.modules.camera.PictureRef
import java.io.ByteArrayInputStream
import java.io.File
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import picture.PictureSavedListener
import promises.PendingPromise

/**
 * Saves a taken picture off the main thread: orients it, writes it as a JPEG under the cache
 * directory and gives its Bundle (uri, width, height, and exif or base64 when asked) to the
 * promise, or in fast mode to the listener with the picture's id. The kind is not read.
 */
class CameraSuspendBlock(
    private val view: ExpoCameraView,
    private val data: ByteArray,
    private val promise: PendingPromise,
    private val options: PictureOptions,
    private val listener: PictureSavedListener?,
    private val directory: File,
    completion: Continuation<*>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The view's mirror flag is read here, on the calling coroutine's thread, before the
        // switch to IO.
        val picture = CapturedPicture(data, promise, options, view.mirror, Hg.b_2(view.appContext), directory, listener)
        // withContext suspends until save returns, keeping decoding, file writes and base64 work
        // off the caller's thread.
        withContext(Dispatchers.IO) { save(picture) }
    }

    private fun save(picture: CapturedPicture) {
        // Orientation comes from the original bytes and falls back to ORIENTATION_UNDEFINED when
        // the tag is missing.
        val exif = ExifInterface(ByteArrayInputStream(picture.data))
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
        val bitmap = picture.decodeOriented(picture.data, orientation, options, BitmapFactory.Options())
        // A picture reference resolves with the bitmap and returns early, so no file is written
        // and the exif, base64 and fastMode options are skipped.
        if (options.pictureRef) {
            picture.promise.resolve(PictureRef(bitmap, picture.runtimeContext))
            return
        }
        // Each save gets a random UUID name inside a "Camera" subdirectory, which mkdirs creates
        // when absent.
        val file = File(File(picture.file, "Camera").apply { mkdirs() }, UUID.randomUUID().toString() + ".jpg")
        // Quality is a fraction scaled to 0–100, so 0.8 gives 80. use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, (options.quality * 100).toInt(), it) }
        val response = Bundle()
        response.putString("uri", Uri.fromFile(file).toString())
        response.putInt("width", bitmap.width)
        response.putInt("height", bitmap.height)
        if (options.exif) {
            // This exif bundle carries only the orientation tag.
            response.putBundle("exif", Bundle().apply { putInt(ExifInterface.TAG_ORIENTATION, orientation) })
        }
        if (options.base64) {
            // Base64 reads back the written file, so it encodes the compressed JPEG, not the raw
            // capture bytes.
            response.putString("base64", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP))
        }
        // In fast mode the response goes to the callback, wrapped with the option's id, and the
        // promise is left unresolved.
        if (options.fastMode) {
            val wrapper = Bundle()
            wrapper.putInt("id", options.id)
            wrapper.putBundle("data", response)
            picture.callback.onResult(wrapper)
        } else {
            picture.promise.resolve(response)
        }
    }
}
