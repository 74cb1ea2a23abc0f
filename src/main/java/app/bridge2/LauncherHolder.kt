package app.bridge2

import android.Manifest
import android.os.Build
import app.launch.CameraLaunchRequest
import app.launch.ImageLibraryRequest
import app.launch.SuspendLauncher
import expo.modules.kotlin.Promise
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition
import expo.modules.kotlin.modules.ModuleDefinitionData

/**
 * expo-image-picker's module: its permission functions run through [PermissionInvoker]; it holds
 * the launchers of the camera and of the image library.
 */
class LauncherHolder : Module() {
    lateinit var cameraLauncher: SuspendLauncher<CameraLaunchRequest>

    lateinit var imageLibraryLauncher: SuspendLauncher<ImageLibraryRequest>

    override fun definition(): ModuleDefinitionData = ModuleDefinition {
        Name("ExponentImagePicker")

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
