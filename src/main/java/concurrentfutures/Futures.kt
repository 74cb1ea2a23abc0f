package concurrentfutures

import java.util.concurrent.CompletableFuture

/** Settles one future, once: with a value or a failure. */
class FutureCompleter(@JvmField val future: CompletableFuture<Any?>) {
    fun complete(value: Any?): Boolean = future.complete(value)

    fun fail(error: Throwable): Boolean = future.completeExceptionally(error)
}

/** A future settled by the completer its binder was handed, and the binder's label. */
class FutureResolver private constructor(@JvmField val delegate: CompletableFuture<Any?>) {
    @JvmField var label: Any? = null

    companion object {
        @JvmStatic
        fun of(binder: CompleterBinder): FutureResolver {
            val resolver = FutureResolver(CompletableFuture())
            resolver.label = binder.bind(FutureCompleter(resolver.delegate))
            return resolver
        }
    }
}
