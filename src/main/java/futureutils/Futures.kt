package futureutils

import async.PendingResult
import java.util.concurrent.CompletableFuture

/** Wraps futures as pending results. */
object Futures {
    @JvmStatic
    fun wrap(future: CompletableFuture<Any?>) = PendingResult(future)
}

/** A result that has already failed; the kind is not read. */
class ImmediateFailure(kind: Int, @JvmField val cause: Throwable) :
    PendingResult(CompletableFuture<Any?>().apply { completeExceptionally(cause) })
