package image

import android.util.Size
import android.view.Surface
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.function.Consumer

/** One plane of a captured image. */
class ImagePlane(private val buffer: ByteBuffer) {
    fun getBuffer(): ByteBuffer = buffer
}

/** A captured image: its planes, open until closed. */
class CapturedImage(private val planes: Array<ImagePlane>) : AutoCloseable {
    @Volatile @JvmField var closed = false

    fun getPlanes(): Array<ImagePlane> = planes

    override fun close() {
        closed = true
    }
}

/** What a picture capture delivers to: the promise, options, cache directory, view and saved listener. */
class CapturedImageCallback(
    @JvmField val promise: Any?,
    @JvmField val options: Any?,
    @JvmField val cacheDirectory: Any?,
    @JvmField val cameraView: Any?,
    @JvmField val savedListener: Any?,
)

/** Why a capture failed. */
class CaptureFailure(message: String, cause: Throwable?) : Exception(message, cause)

/** A camera whose state callbacks are registered with its registry. */
open class CameraUnit {
    private val stateRegistry = StateRegistry()

    fun getStateRegistry() = stateRegistry
}

/** Keeps the callbacks told of a camera's state. */
class StateRegistry {
    @JvmField val callbacks = java.util.concurrent.CopyOnWriteArrayList<Any?>()

    fun register(callback: Any?) {
        callbacks.add(callback)
    }
}

/** Identifies a use case by its id. */
data class UseCaseKey(@JvmField val id: String, @JvmField val name: String)

/** A request for a surface of a resolution: what is given to it and its transformation listener. */
class SurfaceProviderRequest(@JvmField val resolution: Size, @JvmField val isPrimary: Boolean) {
    @JvmField var surface: Surface? = null
    @JvmField var resultListener: Consumer<Any?>? = null
    @JvmField var transformationListener: Consumer<Any?>? = null

    fun setTransformationListener(executor: Executor, listener: Consumer<Any?>) {
        transformationListener = listener
    }

    fun provideSurface(surface: Surface, executor: Executor, listener: Consumer<Any?>) {
        this.surface = surface
        resultListener = listener
    }
}

/** An output surface was asked for. */
class SurfaceOutputEvent(@JvmField val output: Any?)
