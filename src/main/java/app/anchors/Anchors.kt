package app.anchors

import app.runtime.FloatValue
import app.runtime.MutableValue
import coroutine.Positions

/** Moves a dragged value to an offset. */
fun interface AnchorDragScope {
    fun dragTo(offset: Float, velocity: Float)
}

/** A value dragged between anchors: its target, anchors, drag scope and velocity. */
class DraggableAnchorState(
    anchors: Map<Any?, Float>,
    @JvmField val confirmValueChange: (Any?) -> Boolean,
    initial: Any?,
) {
    @JvmField val dragTarget = MutableValue(null)
    @JvmField val currentValue = MutableValue(initial)
    @JvmField val lastVelocity = FloatValue(0f)
    @JvmField val offset = FloatValue(anchors[initial] ?: 0f)
    @JvmField val dragScope = AnchorDragScope { to, _ -> offset.value = to }
    @JvmField var reached: Any? = null
    private val positions = Positions(anchors)

    fun anchors() = positions

    fun onTargetReached(value: Any?) {
        reached = value
    }
}

/** Reads a state's anchors; the kind is not read. */
class AnchorStateGetter(@JvmField val state: DraggableAnchorState, kind: Int) : () -> Any? {
    override fun invoke(): Any? = state.anchors()
}

/** Runs drag blocks on the latest anchors. */
object AnchorDragSupport {
    @JvmStatic
    suspend fun runWithLatest(latest: () -> Any?, block: suspend (Any?) -> Any?): Any? = block(latest())
}
