/* Stand-in for a renamed Compose animation suspend block: kind 0 publishes the target into the state. */
package motion

import holders.ValueState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class StateUpdateTask(
    private val state: ValueState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = state.value
    }
}
