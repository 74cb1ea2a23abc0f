package app.camera.pipe.compat

/** A command to the camera device manager. */
sealed class CameraCommand

class OpenCameraCommand(@JvmField val cameraId: String) : CameraCommand()

class CloseCameraCommand(@JvmField val cameraId: String) : CameraCommand()

class ReopenCameraCommand(@JvmField val cameraId: String) : CameraCommand()

class ReleaseCameraCommand(@JvmField val cameraId: String) : CameraCommand()

/** Carries out each kind of camera command. */
interface CameraCommandHandler {
    fun handleOpen(command: OpenCameraCommand)

    fun handleClose(command: CloseCameraCommand)

    fun handleReopen(command: ReopenCameraCommand)

    fun handleRelease(command: ReleaseCameraCommand)
}
