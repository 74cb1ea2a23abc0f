package futures

import java.util.concurrent.CompletableFuture

/** Settles one future: with a value or a failure. */
class Completer(@JvmField val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun set(value: Any?) = future.complete(value)

    fun setException(error: Throwable) = future.completeExceptionally(error)
}
