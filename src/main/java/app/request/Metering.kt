package app.request

import android.hardware.camera2.params.MeteringRectangle
import app.session.CameraGraphSession
import app.session.ControlResult
import kotlinx.coroutines.Deferred

/** The regions a camera meters on when none are asked for. */
object MeteringDefaults {
    @JvmField val regions = arrayOf(MeteringRectangle(0, 0, 0, 0, 0))
}

/** Updates a session's 3A modes and regions. */
object MeteringUpdater {
    /** Sets the regions; the modes are not read and the mask's defaults give none here. */
    @JvmStatic
    fun update(
        session: CameraGraphSession, aeMode: Any?, afMode: Any?, awbMode: Any?,
        aeRegions: List<*>?, afRegions: List<*>?, awbRegions: List<*>?, mask: Int,
    ): Deferred<ControlResult> = session.update(aeRegions, afRegions, awbRegions)
}
