/* Stand-in for kotlinx-coroutines' onCompletion flow (renamed): runs action after upstream completes. */
package sk

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

class m_2(private val upstream: Flow<*>, private val action: suspend (Any?, Any?) -> Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.onCompletion { action(this, it) }.collect(collector)
}
