package app.host

import kotlinx.coroutines.CoroutineScope

/** Releases one of the host's jobs; kind 0 is a pending job, 1 the current one. */
class ReleaseJob(
    private val host: HostFragment,
    private val job: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.release(job)
}
