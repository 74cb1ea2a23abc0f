/*
 * Asks the owner's controller to submit a session request with the given camera, stream and
 * surface lists, configs and timeout, and suspends until that request's result is ready.
 */
package app.camera

import config.SessionConfig
import config.StreamConfig
import kotlinx.coroutines.CoroutineScope

class SessionCreateCoroutine(
    private val owner: CameraSessionOwner,
    private val cameraIds: List<*>,
    private val streamIds: List<*>,
    private val surfaceList: List<*>,
    private val sessionConfig: SessionConfig?,
    private val streamConfig: StreamConfig?,
    private val timeoutMillis: Long,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The constructor values are forwarded in the same order, and null configs are passed as
        // they stand.
        return CameraSessionOwner.controllerOf(owner).submitRequest(
            cameraIds, streamIds, surfaceList,
            sessionConfig, streamConfig, timeoutMillis
        ).await()
    }
}
