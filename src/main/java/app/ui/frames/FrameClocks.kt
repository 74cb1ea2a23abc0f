package app.ui.frames

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

/** Frame clocks: the one in a context, or one that ticks every 16 ms. */
object FrameClocks {
    interface Clock : CoroutineContext.Element {
        suspend fun withFrameNanos(onFrame: (Long) -> Unit)

        override val key: CoroutineContext.Key<*> get() = Key
    }

    object Key : CoroutineContext.Key<Clock>

    private object Ticking : Clock {
        override suspend fun withFrameNanos(onFrame: (Long) -> Unit) {
            delay(16)
            onFrame(System.nanoTime())
        }
    }

    @JvmStatic
    fun clockOf(context: CoroutineContext): Clock = context[Key] ?: Ticking
}
