package listeners

import dualeffects.DualSurfaceProcessor
import effects.GlSurfaceProcessor
import effects.OutputSurface
import java.util.function.Consumer

/** When an output surface closes, kind 1 removes it from a processor and kind 2 from a dual processor. */
class SurfaceCloseListener(private val processor: Any, private val kind: Int, private val output: OutputSurface) : Consumer<Any?> {
    override fun accept(event: Any?) {
        if (kind == 1) (processor as GlSurfaceProcessor).outputSurfaces.remove(output)
        else (processor as DualSurfaceProcessor).outputSurfaces.remove(output)
    }
}
