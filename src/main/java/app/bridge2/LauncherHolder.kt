package app.bridge2

import android.Manifest
import android.os.Build
import app.launch.CameraLaunchRequest
import app.launch.ImageLibraryRequest
import app.launch.SuspendLauncher
import expo.modules.kotlin.Promise
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.camera.CameraRequestCoroutine
import app.picker.LaunchResult
import expo.modules.imagepicker.ImagePickerAsset
import expo.modules.imagepicker.ImagePickerOptions
import expo.modules.imagepicker.ImagePickerResponse
import expo.modules.imagepicker.MediaType
import expo.modules.imagepicker.MediaTypes
import expo.modules.imagepicker.contracts.CameraContract
import expo.modules.imagepicker.contracts.ImageLibraryContract
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.records.RecordConverter
import files.FileUris
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.MultiTypeHelper
import modules.AppContextOwner
import picker.CropCancelled
import picker.CropInput
import picker.CropSucceeded
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData

/**
 * expo-image-picker's module: its permission functions run through [PermissionInvoker]; it holds
 * the launchers of the camera, of the image library and of the crop screen, registered with the
 * host's activity results.
 */
class LauncherHolder : AppContextOwner() {
    lateinit var cameraLauncher: SuspendLauncher<CameraLaunchRequest>

    lateinit var imageLibraryLauncher: SuspendLauncher<ImageLibraryRequest>

    lateinit var cropLauncher: SuspendLauncher<CropInput>

    /** Picks wait for their activity's result; they go on on the thread that hands it back. */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ExponentImagePicker")

        cameraLauncher = appContext.registerForActivityResult(CameraContract(), ObjectAdapter(this@LauncherHolder))
        imageLibraryLauncher = appContext.registerForActivityResult(ImageLibraryContract(appContext.reactContext))
        cropLauncher = appContext.registerForActivityResult(MultiTypeHelper(0, this@LauncherHolder))

        AsyncFunction<Any?, ImagePickerOptions, Promise>("launchCameraAsync") { options, promise ->
            val video = options.nativeMediaTypes == MediaTypes.VIDEOS
            val file = outputFile(if (video) ".mp4" else ".jpg")
            val request = CameraLaunchRequest(if (video) "video" else "image", FileUris.toUri(file, appContext.reactContext).toString())
            launchContract(options, promise, CameraRequestCoroutine(5, this@LauncherHolder, request))
        }

        // A capture whose result came back to a recreated activity, read once.
        AsyncFunction("getPendingResultAsync") { ->
            cameraResults.keys.firstOrNull()?.let { response(cameraResults.remove(it) as LaunchResult) }
        }

        AsyncFunction<Any?, ImagePickerOptions, Promise>("launchImageLibraryAsync") { options, promise ->
            val mimeType = when (options.nativeMediaTypes) {
                MediaTypes.IMAGES -> "image/*"
                MediaTypes.VIDEOS -> "video/*"
                MediaTypes.ALL -> "*/*"
            }
            val request = ImageLibraryRequest(options.allowsMultipleSelection, mimeType)
            launchContract(options, promise, CameraRequestCoroutine(6, this@LauncherHolder, request))
        }

        AsyncFunction<Any?, Promise>("getCameraPermissionsAsync") { promise ->
            PermissionInvoker(this@LauncherHolder, 0).invoke(arrayOf<Any?>(), promise)
        }

        AsyncFunction<Any?, Promise>("requestCameraPermissionsAsync") { promise ->
            PermissionInvoker(this@LauncherHolder, 1).invoke(arrayOf<Any?>(), promise)
        }

        AsyncFunction<Any?, Boolean, Promise>("getMediaLibraryPermissionsAsync") { writeOnly, promise ->
            PermissionInvoker(this@LauncherHolder, 2).invoke(arrayOf<Any?>(writeOnly), promise)
        }

        AsyncFunction<Any?, Boolean, Promise>("requestMediaLibraryPermissionsAsync") { writeOnly, promise ->
            PermissionInvoker(this@LauncherHolder, 3).invoke(arrayOf<Any?>(writeOnly), promise)
        }
    }

    /**
     * Runs the picker, then, when editing is asked for a single image, the crop screen on it, and
     * settles [promise] with the picked assets.
     */
    private fun launchContract(options: ImagePickerOptions, promise: Promise, picker: suspend () -> Any?) {
        scope.launch {
            try {
                var result = picker()
                if (result is CropSucceeded && options.allowsEditing && !options.allowsMultipleSelection &&
                    result.data.size == 1 && result.data[0].first == MediaType.IMAGE
                ) {
                    result = cropLauncher.launch(CropInput(result.data[0].second.toString(), outputFile(".jpg"), Bitmap.CompressFormat.JPEG, options))
                }
                promise.resolve(response(LaunchResult(result)))
            } catch (e: CodedException) {
                promise.reject(e)
            } catch (e: Exception) {
                promise.reject(UnexpectedException(e))
            }
        }
    }

    /** A new file in the picker's cache folder. */
    private fun outputFile(extension: String) =
        File(File(appContext.reactContext.cacheDir, "ImagePicker").apply { mkdirs() }, UUID.randomUUID().toString() + extension)

    /** What a pick resolves with: its assets, or canceled. */
    private fun response(result: LaunchResult): Map<String, Any?> = when (val value = result.value) {
        is CropSucceeded -> RecordConverter.toMap(ImagePickerResponse(false, value.data.map { asset(it.second, it.first) }))
        CropCancelled -> RecordConverter.toMap(ImagePickerResponse(true))
        else -> throw CodedException("ERR_FAILED_TO_PICK_MEDIA", "Failed to pick media", null)
    }

    /** The picked item with its media type ("image" or "video"), and its size and MIME type read from its header. */
    private fun asset(uri: Uri, type: MediaType): ImagePickerAsset {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        appContext.reactContext.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        return ImagePickerAsset(uri.toString(), bounds.outWidth, bounds.outHeight, bounds.outMimeType, type.name.lowercase())
    }

    /** Camera results by the callback id they are for. */
    @JvmField
    val cameraResults = HashMap<String?, Any?>()

    companion object {
        /** Keeps [result] for the callback [callbackId]. */
        @JvmStatic
        fun deliverResult(holder: LauncherHolder, result: Any?, callbackId: String?) {
            holder.cameraResults[callbackId] = result
        }

        /** The media library permissions: the media read ones from API 33, else storage (write alone when [writeOnly]). */
        @JvmStatic
        fun permissionsFor(holder: LauncherHolder, writeOnly: Boolean): Array<String> = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            writeOnly -> arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            else -> arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
