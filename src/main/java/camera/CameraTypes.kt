package camera

import android.content.Context
import futures.Completer
import java.util.concurrent.Executor

/** Tells what a camera is. */
interface CameraInfoSource

/** The settings a renderer is set up with. */
class CameraSettings(@JvmField val values: Map<*, *> = emptyMap<Any, Any>())

/** Sets CameraX up on its executor. */
class CameraXInitializer(@JvmField val executor: Executor) {
    @Volatile @JvmField var initializedAt = -1L
}

/** Sets CameraX up, then completes the completer; the attempt count is not read here. */
class CameraXInitTask(
    private val initializer: CameraXInitializer,
    private val context: Context,
    private val executor: Executor,
    private val attempt: Int,
    private val completer: Completer,
    private val scheduledAt: Long,
) : Runnable {
    override fun run() {
        initializer.initializedAt = scheduledAt
        completer.set(null)
    }
}

/** A capture's result: whether it carries a transform. */
class CaptureResult(@JvmField val hasTransform: Boolean)

/** A source of surfaces, handed to consumers. */
interface SurfaceSource : pipeline.Observer
