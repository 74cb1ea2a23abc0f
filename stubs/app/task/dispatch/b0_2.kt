// Stand-ins for renamed Compose foundation internals: the anchored-draggable offset node, its state, the NaN-offset error and the gesture handler launched for a press.
package app.task.dispatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class b0_2(@JvmField val x0: State, @JvmField val z0: I0.Orientation, @JvmField val A0: Any?) {
    @JvmField var direction = G2.LayoutDirection.Ltr

    class State(private val anchors: Anchors, @JvmField val q0: Any?, @JvmField val r0: Any?) {
        fun q(): Anchors = anchors
    }

    fun interface Anchors {
        /** The offset of an anchor. */
        fun f(value: Any?): Float
    }
}

class d_2(lookahead: Boolean, node: Any?, anchors: Any?, value: Any?) :
    IllegalStateException("The offset was NaN (lookahead=$lookahead, node=$node, anchors=$anchors, value=$value)")

class A_2(
    @Suppress("UNUSED_PARAMETER") event: N1.D_2,
    private val state: s1.a0_2,
    private val target: m1.p8_2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.setValue(true)
        target.callback?.invoke()
    }
}
