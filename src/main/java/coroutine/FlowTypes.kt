package coroutine

import app.state.FloatValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/** A value that can be read and set. */
open class ValueStore(@Volatile @JvmField var value: Any?) {
    fun setValue(newValue: Any?) {
        value = newValue
    }
}

/** Anchor positions, each value at a position. */
class Positions(private val anchors: Map<Any?, Float>) {
    /** The value whose position is closest to [position], null without anchors. */
    fun closestValue(position: Float): Any? = anchors.minByOrNull { kotlin.math.abs(it.value - position) }?.key

    fun positionOf(value: Any?): Float = anchors[value] ?: Float.NaN
}

/** A value snapping between anchors: its position, the anchors, which values it takes and the value it holds. */
class StateFlowHolder(
    anchors: Map<Any?, Float>,
    @JvmField val valueFilter: (Any?) -> Boolean,
    initial: Any?,
) {
    @JvmField val positionState = FloatValue(anchors[initial] ?: 0f)
    @JvmField val currentValue = ValueStore(initial)
    @JvmField val targets = MutableStateFlow<Any?>(initial)
    private val positions = Positions(anchors)
    @JvmField var applied: Any? = initial

    fun positions() = positions

    /** A camera runtime's state: closed once, its request tracker, camera-id collector and lazily made graph. */
    constructor(requestTracker: Any?, idCollector: Any?, lazyGraph: Any?) : this(emptyMap(), { true }, null) {
        this.requestTracker = requestTracker
        this.idCollector = idCollector
        this.lazyGraph = lazyGraph
    }

    @JvmField val closed: Any = java.util.concurrent.atomic.AtomicBoolean()
    @JvmField var requestTracker: Any? = null
    @JvmField var idCollector: Any? = null
    @JvmField var lazyGraph: Any? = null

    /** Settles on [value]: the position moves to its anchor. */
    fun applyValue(value: Any?) {
        applied = value
        positionState.value = positions.positionOf(value)
    }
}

/** The flow of a holder's targets; the kind is not read. */
class FlowSource(private val holder: StateFlowHolder, kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = holder.targets.collect(collector)
}

/** Collects flows. */
object FlowRunner {
    @JvmStatic
    suspend fun collectWith(flow: Flow<Any?>, collector: FlowCollector<Any?>) = flow.collect(collector)
}
