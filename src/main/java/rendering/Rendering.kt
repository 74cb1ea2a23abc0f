package rendering

import android.view.Surface
import errors.ErrorHandler
import futures.Completer
import futureutils.Builder
import gl.InputFormat
import java.util.concurrent.Executor
import rendertasks.RendererTask

/** A GL pipeline's state: whether it is set up, its thread, input format and surface. */
class PipelineConfig(@JvmField val glThread: Thread) {
    @JvmField var initState = false
    @JvmField var inputFormat = InputFormat.DEFAULT
    @JvmField var currentSurface: Surface? = null
    @JvmField var builds = 0

    /** Rebuilds the pipeline for the current format on [surface]. */
    fun reconfigure(surface: Surface?) {
        currentSurface = surface
        builds++
    }
}

/** Runs a GL pipeline's work on its executor. */
class PipelineHolder(@JvmField val config: PipelineConfig, private val executor: Executor) {
    @JvmField val snapshots = ArrayList<IntArray>()

    fun execute(task: RendererTask, errorHandler: ErrorHandler) {
        executor.execute {
            try {
                task.run()
            } catch (e: Exception) {
                errorHandler(e)
            }
        }
    }
}

/** Takes a snapshot of the next frame at a quality and rotation. */
class SnapshotTask(private val holder: PipelineHolder, private val quality: Int, private val rotation: Int) : Builder {
    override fun attach(completer: Completer): Any {
        holder.snapshots.add(intArrayOf(quality, rotation))
        completer.set(null)
        return "DualSurfaceProcessor#snapshot"
    }
}
