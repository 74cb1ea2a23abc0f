/*
 * Tracks two camera inputs. The renderer holds a texture id for each input, and the processor
 * counts frames and live input surfaces. Each release listener, when accepted, frees its texture
 * and surface and lowers that count.
 */
package dualeffects

import android.graphics.SurfaceTexture
import android.os.Handler
import android.view.Surface
import effects.GlRenderer
import effects.OutputSurface
import executors.GlThreadExecutor
import java.util.function.Consumer

/** Renders two camera inputs, each from its own texture. */
class DualGlRenderer(glThread: Thread) : GlRenderer(glThread) {
    @JvmField var primaryTextureId = 0
    @JvmField var secondaryTextureId = 0
}

/** Processes two camera inputs on a GL thread. */
class DualSurfaceProcessor(
    @JvmField val renderer: DualGlRenderer,
    @JvmField val glExecutor: GlThreadExecutor,
    @JvmField val glHandler: Handler,
) : SurfaceTexture.OnFrameAvailableListener {
    @JvmField val outputSurfaces: MutableMap<OutputSurface, Surface> = LinkedHashMap()
    @JvmField var inputSurfaceCount = 0
    @JvmField var primaryTexture: SurfaceTexture? = null
    @JvmField var secondaryTexture: SurfaceTexture? = null
    @JvmField var frames = 0

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        frames++
    }
}

/** Releases an input of a dual processor. */
class DualSurfaceReleaseListener(
    private val processor: DualSurfaceProcessor,
    private val texture: SurfaceTexture,
    private val surface: Surface,
) : Consumer<Any?> {
    override fun accept(result: Any?) {
        texture.release()
        surface.release()
        // Each accept lowers the count once, so accepting twice on the same listener lowers it
        // twice.
        processor.inputSurfaceCount--
    }
}
