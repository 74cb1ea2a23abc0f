package app.camera.callbacks

import android.hardware.camera2.CameraManager
import app.camera.pipe.compat.CameraManagerAdapter

/** Unregisters an availability callback: kinds 8 and 10 from a camera manager, kind 9 from an adapter's manager. */
class CloseAction(private val owner: Any, private val kind: Int, private val callback: CameraManager.AvailabilityCallback) : () -> Unit {
    override fun invoke() {
        val manager = if (kind == 9) (owner as CameraManagerAdapter).manager else owner as CameraManager
        manager.unregisterAvailabilityCallback(callback)
    }
}
