/*
 * Completes once: set gives the value directly, and setFuture copies another future's value or
 * failure into this one.
 */
package futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Future

/** A result set once: directly, or from another future. */
class SettableResult : CompletableFuture<Any?>() {
    @Volatile @JvmField var source: Future<*>? = null

    fun set(value: Any?) = complete(value)

    fun setFuture(future: CompletableFuture<*>) {
        source = future
        // Whichever completion comes first wins, and later ones are ignored.
        future.whenComplete { value, error -> if (error != null) completeExceptionally(error) else complete(value) }
    }
}
