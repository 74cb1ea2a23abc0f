package app.camera

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** The results of submitted requests, in submit order. */
class PendingResults {
    @JvmField val results = ArrayList<CompletableDeferred<Any?>>()

    @Synchronized
    fun resultAt(index: Int): Deferred<Any?> = results[index]

    @Synchronized
    fun add(): CompletableDeferred<Any?> = CompletableDeferred<Any?>().also { results.add(it) }
}

/** Owns a camera's session: submits its requests and keeps their pending results. */
class CameraSessionOwner {
    @JvmField val pendingResults = PendingResults()
    @JvmField val requestController = this
    @JvmField val submitted = ArrayList<List<Any?>>()

    /** Submits [requests]; gives one pending result per request. */
    @Synchronized
    fun submit(requests: List<*>): Deferred<List<Deferred<Any?>>> {
        submitted.add(ArrayList(requests))
        return CompletableDeferred(requests.map { pendingResults.add() })
    }

    /** Submits a session request over the cameras, streams and surfaces; gives its pending result. */
    fun submitRequest(
        cameraIds: List<*>, streamIds: List<*>, surfaces: List<*>,
        sessionConfig: Any?, streamConfig: Any?, timeoutMillis: Long,
    ): Deferred<Any?> {
        submit(listOf(cameraIds, streamIds, surfaces, sessionConfig, streamConfig, timeoutMillis))
        return pendingResults.resultAt(pendingResults.results.size - 1)
    }

    companion object {
        @JvmStatic
        fun controllerOf(owner: CameraSessionOwner) = owner
    }
}
