package app.closing

import F.g1_2
import kotlinx.coroutines.CompletableDeferred

/**
 * Completion handler of a closing camera request. Kind 11 completes the deferred [target] the
 * same way; kind 12 does so for the close-by-id request [target] that another one superseded.
 */
class CloseCommand(private val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        val deferred = if (kind == 12) (target as g1_2).b else target as CompletableDeferred<Any?>
        if (cause == null) deferred.complete(Unit) else deferred.completeExceptionally(cause)
    }
}
