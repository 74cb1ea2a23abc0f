package app.work.constraints

import kotlinx.coroutines.channels.ProducerScope

/** Sends each state of [controller]'s constraint into [producer]. */
class ConstraintListener(@JvmField val controller: ConstraintController, private val producer: ProducerScope<Any?>) {
    fun onConstraintChanged(state: Any?) {
        producer.trySend(state)
    }
}
