package app.camera.pipe.compat

import android.hardware.camera2.CameraManager
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends availability changes into a producer: with an adapter, the changed camera id; with an id
 * source, the whole list of ids read again.
 */
class AvailabilityListener private constructor(
    private val producer: ProducerScope<Any?>,
    private val source: CameraIdSource?
) : CameraManager.AvailabilityCallback() {
    constructor(producer: ProducerScope<Any?>, @Suppress("UNUSED_PARAMETER") adapter: CameraManagerAdapter) : this(producer, null)

    constructor(source: CameraIdSource, producer: ProducerScope<Any?>) : this(producer, source)

    override fun onCameraAvailable(cameraId: String) = changed(cameraId)

    override fun onCameraUnavailable(cameraId: String) = changed(cameraId)

    private fun changed(cameraId: String) {
        if (source == null) {
            producer.trySend(cameraId)
        } else {
            source.readIds()?.let { CameraIdSource.emitIds(producer, it) }
        }
    }
}
