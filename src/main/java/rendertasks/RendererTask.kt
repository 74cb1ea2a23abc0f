package rendertasks

import camera.CameraSettings
import futures.Completer
import rendering.PipelineHolder
import renderer.Renderer

/** Sets a pipeline or renderer up with the settings, then completes the completer. */
class RendererTask(private val target: Any, private val settings: CameraSettings, private val completer: Completer) : Runnable {
    override fun run() {
        when (target) {
            is PipelineHolder -> target.config.initState = true
            is Renderer -> target.initialized = true
        }
        completer.set(null)
    }
}
