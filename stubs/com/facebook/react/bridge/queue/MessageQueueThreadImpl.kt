/* Stand-in for React Native's MessageQueueThreadImpl: a = run the callable into the future. */
package com.facebook.react.bridge.queue

import com.facebook.react.common.futures.SimpleSettableFuture
import java.util.concurrent.Callable

class MessageQueueThreadImpl {
    companion object {
        @JvmStatic
        fun a(future: SimpleSettableFuture<Any?>, callable: Callable<Any?>) {
            try {
                future.set(callable.call())
            } catch (e: Exception) {
                future.setException(e)
            }
        }
    }
}
