package app.launch

/** Starts an activity for a result and gives that result. */
fun interface SuspendLauncher<T> {
    suspend fun launch(request: T): Any?
}

/** Asks the camera app for a picture or video. */
class CameraLaunchRequest(@JvmField val mediaType: String)

/** Asks the image library for items. */
class ImageLibraryRequest(@JvmField val multiple: Boolean)
