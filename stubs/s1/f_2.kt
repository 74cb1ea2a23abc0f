/* Stand-in for Compose runtime helpers (renamed): r the frame clock of a context, C snapshotFlow. */
package s1

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

object f_2 {
    /** The context's frame clock: b runs a frame callback on the next frame. */
    interface FrameClock : CoroutineContext.Element {
        suspend fun b(onFrame: Any?): Any?

        override val key: CoroutineContext.Key<*> get() = Key

        companion object Key : CoroutineContext.Key<FrameClock>
    }

    @JvmStatic
    fun r(context: CoroutineContext): FrameClock =
        context[FrameClock] ?: throw IllegalStateException("A MonotonicFrameClock is not available in this CoroutineContext.")

    /** Emits what [block] reads; without a snapshot system that is its current value once. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun C(block: Any?): Flow<Any?> = flow { emit((block as () -> Any?)()) }
}
