/*
 * Runs renderer tasks on an executor, passing any exception a task throws to the caller's error
 * handler.
 */
package renderer

import errors.ErrorHandler
import java.util.concurrent.Executor
import rendertasks.RendererTask

/** Runs a renderer's work on its executor. */
class Renderer(private val executor: Executor) {
    @JvmField var initialized = false

    fun execute(task: RendererTask, errorHandler: ErrorHandler) {
        // The task runs on the executor, so execute may return before it finishes.
        executor.execute {
            try {
                task.run()
            } catch (e: Exception) {
                errorHandler(e)
            }
        }
    }
}
