package app.ui.lambdas

import kotlinx.coroutines.flow.FlowCollector

/** Kind 1: hands each collected value to the callback [target]. */
class CollectorTask(@Suppress("UNUSED_PARAMETER") kind: Int, private val target: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }
}
