/*
 * Re-emits a source flow into whichever collector runs it; the owner and kind arguments are
 * accepted but not kept.
 */
package app.filesystem.bindings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** Emits everything the source flow emits. */
class BindingTask(
    private val source: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") owner: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : suspend (FlowCollector<Any?>) -> Unit {
    /**
     * Suspends until the source flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>) = collector.emitAll(source)
}
