package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/** Builds state holders and flows. */
object Flows {
    @JvmStatic
    fun stateOf(value: Any?): MutableValue = MutableValue(value)

    /** A cold flow that runs the block for each collector. */
    @JvmStatic
    fun wrap(block: suspend FlowCollector<Any?>.() -> Unit): Flow<Any?> = flow(block)
}

/** Something whose values can be observed as a flow. */
fun interface Observable {
    fun observe(): Flow<Any?>
}
