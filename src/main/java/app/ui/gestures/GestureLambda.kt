package app.ui.gestures

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** Kind 2: keeps a gesture's scope busy until it is cancelled. */
class GestureLambda(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") flags: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit = awaitCancellation()
}
