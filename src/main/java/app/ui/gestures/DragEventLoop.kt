package app.ui.gestures

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel

/** Takes drag [events] one at a time and hands each to [handle] with the thresholds in pixels. */
class DragEventLoop(
    @JvmField val events: ReceiveChannel<Any?>,
    @JvmField val density: Density,
    @JvmField val scrollLogic: ScrollLogic,
    private val handle: (ScrollLogic, Any?, Float, Float) -> Unit
) {
    @JvmField var job: Job? = null

    fun interface Density {
        fun toPx(dp: Float): Float
    }

    companion object {
        @JvmStatic
        fun process(loop: DragEventLoop, scrollLogic: ScrollLogic, event: Any?, start: Float, end: Float) =
            loop.handle(scrollLogic, event, start, end)
    }
}
