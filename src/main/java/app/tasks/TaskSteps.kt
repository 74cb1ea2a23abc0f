package app.tasks

import app.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A group of jobs that run under a lifecycle; step picks one.
 */
interface TaskGroup {
    suspend fun run(step: Int, lifecycle: Lifecycle)
}

/**
 * A group of batch jobs that run under a lifecycle; step picks one.
 */
interface BatchGroup {
    suspend fun run(step: Int, lifecycle: Lifecycle)
}

/**
 * The launch block of one step of a [TaskGroup].
 */
class TaskStep(
    @JvmField val group: TaskGroup,
    @JvmField val lifecycle: Lifecycle,
    completion: Continuation<*>?,
    @JvmField val step: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = group.run(step, lifecycle)
}

/**
 * The launch block of one step of a [BatchGroup].
 */
class BatchStep(
    @JvmField val group: BatchGroup,
    @JvmField val lifecycle: Lifecycle,
    completion: Continuation<*>?,
    @JvmField val step: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = group.run(step, lifecycle)
}
