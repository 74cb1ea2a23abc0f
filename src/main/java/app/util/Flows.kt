package app.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Collects the flow [flow] into [collector]. */
@Suppress("UNCHECKED_CAST")
suspend fun collectWith(flow: Any?, collector: FlowCollector<Any?>) = (flow as Flow<Any?>).collect(collector)
