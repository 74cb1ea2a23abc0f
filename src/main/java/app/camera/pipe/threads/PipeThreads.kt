package app.camera.pipe.threads

import android.os.Handler
import java.util.concurrent.Executor

/** The camera pipe's threads: an executor, made on first use through [lazyExecutor], and a handler. */
class PipeThreads(@JvmField val executor: Executor, private val handler: Handler) {
    @JvmField val lazyExecutor: Lazy<Executor> = lazy { executor }

    fun handler(): Handler = handler
}
