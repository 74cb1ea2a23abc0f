package app.common

import app.work.constraints.ConstraintController
import app.work.constraints.ConstraintListener

/** Kind 1: removes a constraint listener; the last one out stops the tracking. */
class ListenerRemoval(private val controller: ConstraintController, @Suppress("UNUSED_PARAMETER") kind: Int, private val listener: ConstraintListener) : () -> Unit {
    override fun invoke() {
        val tracker = controller.tracker
        synchronized(tracker.lock) {
            if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) tracker.stopTracking()
        }
    }
}
