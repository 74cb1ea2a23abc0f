package app.bridge2

import app.launch.CameraLaunchRequest
import app.launch.ImageLibraryRequest
import app.launch.SuspendLauncher

/** The launchers of the camera and of the image library. */
class LauncherHolder(
    @JvmField val cameraLauncher: SuspendLauncher<CameraLaunchRequest>,
    @JvmField val imageLibraryLauncher: SuspendLauncher<ImageLibraryRequest>,
)
