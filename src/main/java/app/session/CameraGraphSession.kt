package app.session

import app.camera.CameraGraph
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/** How a 3A request ended. */
enum class ControlStatus { OK, SUBMIT_FAILED, SUBMIT_CANCELLED }

/** The outcome of a 3A request. */
class ControlResult(@JvmField val status: ControlStatus) {
    override fun toString() = "ControlResult($status)"
}

/** A session on a camera graph: sets its 3A regions and locks until closed. */
class CameraGraphSession(@JvmField val graph: CameraGraph) : AutoCloseable {
    @Volatile @JvmField var closed = false

    /**
     * Meters and focuses on the given regions (null keeps a kind's regions) and locks 3A; the
     * behaviours and time limits are what a device would wait on, so here the lock holds at once.
     */
    fun startFocusAndMetering(
        aeRegions: List<*>?,
        afRegions: List<*>?,
        awbRegions: List<*>?,
        aeLockBehavior: Any?,
        afLockBehavior: Any?,
        awbLockBehavior: Any?,
        afTriggerStartAeMode: Any?,
        convergedCondition: Any?,
        convergedTimeLimitNs: Long,
        lockedTimeLimitNs: Long,
    ): Deferred<ControlResult> {
        update(aeRegions, afRegions, awbRegions)
        graph.locked = true
        return done()
    }

    /** Sets the regions of each kind that is given. */
    fun update(aeRegions: List<*>?, afRegions: List<*>?, awbRegions: List<*>?): Deferred<ControlResult> {
        check(!closed) { "Session is closed" }
        if (aeRegions != null) graph.aeRegions = aeRegions
        if (afRegions != null) graph.afRegions = afRegions
        if (awbRegions != null) graph.awbRegions = awbRegions
        return done()
    }

    private fun done(): Deferred<ControlResult> = CompletableDeferred(ControlResult(ControlStatus.OK))

    override fun close() {
        closed = true
    }

    companion object {
        /** Releases the 3A locks; the frame limit and the defaults mask are not read. */
        @JvmStatic
        fun resetDefault(session: CameraGraphSession, frameLimit: Long, mask: Int): Deferred<ControlResult> {
            check(!session.closed) { "Session is closed" }
            session.graph.locked = false
            return session.done()
        }
    }
}
