package app.launch

/** Starts an activity for a result and gives that result. */
fun interface SuspendLauncher<T> {
    suspend fun launch(request: T): Any?
}

/** Asks the camera app for a picture or video written to [uri], the id its result is kept under. */
class CameraLaunchRequest(@JvmField val mediaType: String, @JvmField val uri: String) : app.picker.CameraLaunchRequest(uri)

/** Asks the image library for items of [mimeType]. */
class ImageLibraryRequest(@JvmField val multiple: Boolean, @JvmField val mimeType: String) : java.io.Serializable
