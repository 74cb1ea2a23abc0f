/* Stand-in for React Native's SimpleSettableFuture: a future set once with a value or an exception. */
package com.facebook.react.common.futures

import java.util.concurrent.CompletableFuture

class SimpleSettableFuture<T> : CompletableFuture<T>() {
    fun set(value: T) {
        check(complete(value)) { "Result has already been set!" }
    }

    fun setException(e: Exception) {
        check(completeExceptionally(e)) { "Result has already been set!" }
    }
}
