package effects

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import executors.GlThreadExecutor
import java.util.concurrent.Executor
import java.util.function.Consumer

/** Renders camera frames to registered output surfaces on its GL thread. */
open class GlRenderer(@JvmField val glThread: Thread) {
    @JvmField var initialized = false
    @JvmField var externalTextureId = 0
    @JvmField val outputSurfaces = ArrayList<Surface>()

    fun registerOutputSurface(surface: Surface) {
        outputSurfaces.add(surface)
    }
}

/** A surface that frames are drawn into. */
class OutputSurface(private val surface: Surface) {
    @JvmField var closeListener: Consumer<Any?>? = null

    fun getSurface(executor: Executor, listener: Consumer<Any?>): Surface {
        closeListener = listener
        return surface
    }
}

/** A snapshot waiting for the next frame. */
class PendingSnapshot(@JvmField val quality: Int, @JvmField val rotation: Int)

/** Processes camera frames on a GL thread: takes input surfaces and draws to outputs. */
class GlSurfaceProcessor(
    @JvmField val renderer: GlRenderer,
    @JvmField val glExecutor: GlThreadExecutor,
    @JvmField val glHandler: Handler,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField val outputSurfaces: MutableMap<OutputSurface, Surface> = LinkedHashMap()
    @JvmField var inputSurfaceCount = 0
    @JvmField val pendingSnapshots: MutableList<PendingSnapshot> = ArrayList()
    @JvmField var frames = 0

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        frames++
    }
}

/** Releases an input surface and its texture once the camera is done with it. */
class SurfaceReleaseListener(
    private val processor: GlSurfaceProcessor,
    private val request: Any?,
    private val texture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        texture.setOnFrameAvailableListener(null)
        texture.release()
        surface.release()
        processor.inputSurfaceCount--
    }
}
