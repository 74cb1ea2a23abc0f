// Stand-ins for CameraX camera2-pipe-integration's still-capture request control internals: the control with its queue, the session, a request and the completion hook.
package app.camera

import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

class CaptureRequest

class CaptureSession {
    @JvmField val ready = CompletableDeferred<Boolean>()

    suspend fun awaitReady(): Boolean = ready.await()
}

open class StillCaptureControl {
    @JvmField var activeSession: CaptureSession? = null
    @JvmField val requestMutex = Mutex()
    @JvmField val pendingRequests = ConcurrentLinkedQueue<CaptureRequest>()
    @JvmField val submitted = ArrayList<CaptureRequest>()

    open fun submitRequest(request: CaptureRequest, session: CaptureSession): Job {
        submitted.add(request)
        return Job().apply { complete() }
    }
}

/** Queues a request again when its submission failed. */
class SubmitCompletionHandler(
    private val camera: StillCaptureControl,
    private val job: Job,
    private val request: CaptureRequest,
    private val session: CaptureSession,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) camera.pendingRequests.add(request)
    }
}
