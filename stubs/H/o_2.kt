/* Stand-in for a renamed CameraX camera-pipe suspend block: runs the wrapped suspend function. */
package H

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class o_2(
    private val function: Function1<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = (function as suspend () -> Any?)()
}
