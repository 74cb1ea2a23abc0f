/*
 * A suspending block that passes every value of the source flow on to the given collector; owner
 * and kind are accepted but unused.
 */
package app.collect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits everything the source flow emits. */
class CollectTask(
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    private val source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(source)
}
