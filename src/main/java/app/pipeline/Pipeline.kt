package app.pipeline

import app.repo.Repository
import app.scheduling.Scheduler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A pipeline run by [scheduler]; invalidate asks it to run again.
 */
abstract class Pipeline(@JvmField val scheduler: Scheduler) {
    abstract fun invalidate()
}

/**
 * Invalidates [pipeline] when run.
 */
class InvalidateRunnable(@JvmField val scheduler: Scheduler, @JvmField val kind: Int, @JvmField val pipeline: Pipeline) : Runnable {
    override fun run() = pipeline.invalidate()
}

/**
 * The launch block that runs step [kind] of [scheduler] against [repository]; the form with the
 * repository first runs the final step, 3.
 */
class StepTask private constructor(
    @JvmField val scheduler: Scheduler,
    @JvmField val repository: Repository,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(scheduler: Scheduler, repository: Repository, completion: Continuation<*>?, kind: Int) : this(scheduler, repository, kind)

    constructor(repository: Repository, scheduler: Scheduler, completion: Continuation<*>?) : this(scheduler, repository, 3)

    override suspend fun invoke(scope: CoroutineScope) = scheduler.step(kind, repository)
}
