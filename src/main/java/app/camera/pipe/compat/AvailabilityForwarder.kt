package app.camera.pipe.compat

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.channels.ProducerScope

/** Sends the id of each camera whose availability changes into [producer]. */
class AvailabilityForwarder(private val producer: ProducerScope<Any?>) : CameraManager.AvailabilityCallback() {
    override fun onCameraAvailable(cameraId: String) {
        producer.trySend(cameraId)
    }

    override fun onCameraUnavailable(cameraId: String) {
        producer.trySend(cameraId)
    }
}
