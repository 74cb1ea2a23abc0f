package app.camera.util

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import util.LogFilter

/** Whether camera logs of [level] are written for [tag]. */
fun isLogEnabled(level: Int, tag: String): Boolean = LogFilter.isLoggable(level, tag)

/** Completes [target] as this deferred completes: with its value, or its failure. */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T> Deferred<T>.propagateTo(target: CompletableDeferred<T>) {
    invokeOnCompletion { cause ->
        if (cause != null) target.completeExceptionally(cause) else target.complete(getCompleted())
    }
}
