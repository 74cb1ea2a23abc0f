// Stand-in for a renamed Compose animation suspend block: kind 9 moves the handle to the anchor's target.
package app.motion

import app.animation.AnimationHandle
import app.animation.Spring
import app.layout.TargetNode
import app.layout.TargetState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SpringStepTask(
    private val animation: AnimationHandle,
    @Suppress("UNUSED_PARAMETER") spring: Spring,
    @Suppress("UNUSED_PARAMETER") targets: List<Any?>,
    private val anchor: TargetNode,
    private val state: TargetState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animation.value = anchor.target
        state.value = anchor.target
    }
}
