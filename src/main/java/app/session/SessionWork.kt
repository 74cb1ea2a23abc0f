package app.session

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Work launched for a session or view model owner: it runs the owner's work block. */
class SessionWork(
    private val owner: Any,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (owner as? Worker)?.work()
    }

    fun interface Worker {
        suspend fun work()
    }
}
