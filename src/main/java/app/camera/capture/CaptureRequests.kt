package app.camera.capture

import concurrentfutures.FutureCompleter
import concurrentfutures.FutureResolver
import image.CaptureFailure
import image.CapturedImageCallback
import java.util.concurrent.Executor

/** A picture to take: where and to whom its outcome goes. */
class PictureRequest(@JvmField val executor: Executor, @JvmField val captureCallback: CapturedImageCallback?) {
    @Volatile @JvmField var failure: CaptureFailure? = null
}

/** A capture being processed: its futures, whether it was aborted and its picture request. */
class TrackedRequest(@JvmField val pictureRequest: PictureRequest) {
    @JvmField var captureCompleter: FutureCompleter? = null
    @JvmField var requestCompleter: FutureCompleter? = null
    @JvmField var aborted = false
    @JvmField var completed = false
    @JvmField val captureFuture: FutureResolver = FutureResolver.of(CompleterAdapter(this, 0))
    @JvmField val requestFuture: FutureResolver = FutureResolver.of(CompleterAdapter(this, 1))

    /** The capture is over: its request future completes. */
    fun markComplete() {
        completed = true
        requestCompleter?.complete(null)
    }
}

/** A processing capture's id and what tracks it. */
class PendingCapture(@JvmField val requestId: Int, @JvmField val callback: TrackedRequest)

/** Requests not yet complete. */
class CaptureQueue {
    @JvmField val incompleteRequests: MutableSet<TrackedRequest> = LinkedHashSet()
}

/** Kind 0 gives the failure to the picture request. */
class ImageHandle(private val request: PictureRequest, private val failure: CaptureFailure, private val kind: Int) : Runnable {
    override fun run() {
        request.failure = failure
        (request.captureCallback?.promise as? expo.modules.kotlin.Promise)?.reject("ERR_CAPTURE", failure.message, failure)
    }
}
