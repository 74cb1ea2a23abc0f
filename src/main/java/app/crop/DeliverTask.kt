/*
 * A suspend block that, when run in a coroutine scope, passes its stored load outcome to the job's
 * callback. The completion and kind arguments are not kept.
 */
package app.crop

import kotlinx.coroutines.CoroutineScope

/** Hands a load outcome to its job (kind 1). */
class DeliverTask(
    private val job: ImageLoadJob,
    private val outcome: LoadOutcome,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        job.deliver(outcome)
        return Unit
    }
}
