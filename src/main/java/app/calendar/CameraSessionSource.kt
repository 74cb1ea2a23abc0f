package app.calendar

import app.functions.SuspendAction
import coroutine.StateFlowHolder
import kotlinx.coroutines.flow.FlowCollector

/** Runs the action on each target the holder is given; the middle argument is not read. */
class CameraSessionSource(private val holder: StateFlowHolder, unused: Any?, private val action: SuspendAction) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        action.invoke(value)
    }
}
