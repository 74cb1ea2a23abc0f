package app.camera

import kotlinx.coroutines.CoroutineScope

/** Kind 12: calls the block [first] with [second] off the caller's thread. */
class BackgroundLambda(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (first as suspend (Any?) -> Any?).invoke(second)
}
