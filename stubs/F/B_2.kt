/* Stand-in for a renamed kotlinx-coroutines FlowCollector: hands each value to action. */
package F

import kotlinx.coroutines.flow.FlowCollector

class B_2(@JvmField val tag: Any?, private val action: Any?) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        (action as suspend (Any?) -> Any?)(value)
    }
}
