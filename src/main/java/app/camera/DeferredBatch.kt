package app.camera

import kotlinx.coroutines.Deferred

/** Produces a batch of deferred results. */
fun interface DeferredBatch {
    suspend operator fun invoke(): List<Deferred<*>>
}
