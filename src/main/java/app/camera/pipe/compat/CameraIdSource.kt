package app.camera.pipe.compat

import android.hardware.camera2.CameraManager
import app.camera.pipe.threads.PipeThreads
import javax.inject.Provider
import kotlinx.coroutines.channels.ProducerScope

/** Reads the camera ids, keeping the last read in [cachedIds] under [cacheLock]. */
class CameraIdSource(@JvmField val managerProvider: Provider<*>, @JvmField val threads: PipeThreads) {
    @JvmField val cacheLock = Any()
    @JvmField var cachedIds: List<String>? = null

    /** The ids the camera manager lists now, or null when it can't list them. */
    fun readIds(): List<String>? {
        val ids = try {
            (managerProvider.get() as CameraManager).cameraIdList.toList()
        } catch (e: Exception) {
            return null
        }
        synchronized(cacheLock) { cachedIds = ids }
        return ids
    }

    companion object {
        @JvmStatic
        fun emitIds(producer: ProducerScope<Any?>, ids: List<String>) {
            producer.trySend(ids)
        }
    }
}
