package concurrent

import futures.Completer
import futureutils.Builder
import java.util.concurrent.CompletableFuture

/** Makes futures settled by the completer a builder is handed. */
object FutureUtils {
    @JvmStatic
    fun fromResolver(builder: Builder): CompletableFuture<Any?> {
        val completer = Completer()
        try {
            builder.attach(completer)
        } catch (e: Exception) {
            completer.setException(e)
        }
        return completer.future
    }
}
