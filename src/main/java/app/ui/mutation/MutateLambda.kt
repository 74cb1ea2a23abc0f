package app.ui.mutation

import app.foundation.MutationPriority
import app.ui.lambdas.ScopedTask
import kotlinx.coroutines.CoroutineScope

/** Runs [task] at [priority] for [target] on behalf of [owner]. */
class MutateLambda(
    @JvmField val priority: MutationPriority,
    @JvmField val target: Any?,
    private val task: Any?,
    @JvmField val owner: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = (task as ScopedTask).invoke(scope)
}
