/*
 * Runs one of six suspend bodies picked by an integer kind fixed at construction, each using the
 * captured object and the index. The two-argument constructor fixes kind 1 and the host
 * constructor fixes kind 4 with index 0, while the three-argument one lets the caller choose any
 * kind. Any kind other than 0 to 4 runs the progress animation. The captured object is cast to the
 * type its kind expects, so a mismatched pair throws ClassCastException only when invoked.
 */
package app.camera

import R0.D_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import app.anim.ProgressUpdater
import app.node.measure.PagerHost
import app.task.dispatch.PagerOwner
import app.ui.dispatch.PagerDispatcher
import kotlin.math.abs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope

class PagerCoroutine private constructor(
    private val kind: Int,
    private val captured: Any,
    private val index: Int,
) {
    /**
     * Takes kind last, unlike the primary constructor, so arguments must be passed in this order.
     */
    constructor(captured: Any, index: Int, kind: Int) : this(kind, captured, index)

    constructor(owner: CameraSessionOwner, index: Int) : this(1, owner, index)

    constructor(host: PagerHost) : this(4, host, 0)

    // Only kind 4 reads the argument (a step count); the other kinds ignore it.
    suspend operator fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> runOwnerList(captured as Deferred<List<Deferred<*>>>)
            1 -> runSessionAwait(captured as CameraSessionOwner)
            2 -> runDispatch(captured as PagerDispatcher)
            3 -> runOffset(captured as D_2)
            4 -> runHost(captured as PagerHost, (argument as Number).toInt())
            else -> runOwnerFrame(captured as PagerOwner)
        }
    }

    // Awaits the list of results, then the one at index; null when index is past the end.
    private suspend fun runOwnerList(owner: Deferred<List<Deferred<*>>>): Any? {
        // With index 2 and a list of two results this returns null without awaiting anything more.
        return owner.await().takeIf { index < it.size }?.get(index)?.await()
    }

    private suspend fun runSessionAwait(owner: CameraSessionOwner): Any? {
        return owner.pendingResults.resultAt(index).await()
    }

    private suspend fun runDispatch(target: PagerDispatcher): Any {
        target.scrollTarget.scrollToIndex(index)
        return Unit
    }

    private suspend fun runOffset(state: D_2): Any {
        state.i()
        val pageOffsetFraction = 0.0f
        require(value = pageOffsetFraction in -0.5..0.5) {
            "pageOffsetFraction ${pageOffsetFraction} is not within the range -0.5 to 0.5"
        }
        state.s(0.0f, state.j(index), true)
        return Unit
    }

    // Runs the node task only for a single step in either direction.
    private suspend fun runHost(host: PagerHost, step: Int): Any {
        // A step of 1 or -1 runs the task; 0, 2 or -3 return at once.
        if (abs(step) == 1) {
            val node = host.attachedNode
            if (node != null) {
                // coroutineScope suspends until the task and its children finish, so invoke
                // returns only after that.
                coroutineScope(NodeScopeTask(node, null, 28))
            }
        }
        return Unit
    }

    // Animates from the current progress to one more, repeating forever; index is the duration in ms.
    private suspend fun runOwnerFrame(owner: PagerOwner): Any {
        val s = owner.progress.current()
        val animatable = Animatable(s)
        // With progress 0.3 the value runs from 0.3 to 1.3, then restarts at 0.3.
        val end = 1.0f + s
        animatable.updateBounds(s, end)
        // The repeat is infinite, so this call ends only when the coroutine is cancelled.
        animatable.animateTo(
            targetValue = end,
            animationSpec = infiniteRepeatable(tween(index, easing = LinearEasing), RepeatMode.Restart),
            block = ProgressUpdater(25, owner),
        )
        return Unit
    }
}
