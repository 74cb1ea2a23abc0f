/*
 * Starts focus and metering on a camera graph session acquired from the controller's current graph
 * and returns that call's result. The session is released through use once the call finishes or
 * throws. A cancellation while acquiring or running returns the controller's canceledResult
 * instead of propagating.
 */
package app.camera

import android.util.Log
import util.LogFilter
import app.metering.MeteringBehavior
import app.metering.TriggerMode
import java.util.concurrent.CancellationException

class FocusMeteringContinuation(
    private val sessionControl: CameraRequestController,
    private val meteringRegions: List<*>,
    private val focusRegions: List<*>,
    private val whiteBalanceRegions: List<*>,
    private val meteringBehavior: MeteringBehavior,
    private val triggerMode: TriggerMode,
    private val timeoutMillis: Long,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
            Log.d("CXCP", "UseCaseCameraRequestControlImpl#startFocusAndMeteringAsync")
        }
        return try {
            // The same timeoutMillis is passed for both timeout arguments.
            sessionControl.graphHolder.currentGraph().acquireSession().use { session ->
                session.startFocusAndMetering(
                    meteringRegions,
                    focusRegions,
                    whiteBalanceRegions,
                    null,
                    meteringBehavior,
                    null,
                    triggerMode,
                    null,
                    timeoutMillis,
                    timeoutMillis
                )
            }
        } catch (e: CancellationException) {
            // Kotlin's CancellationException is an alias of this type, so coroutine cancellation
            // is caught here too.
            if (LogFilter.isLoggable(Log.DEBUG, "CXCP")) {
                Log.d("CXCP", "Cannot acquire the CameraGraph.Session", e)
            }
            CameraRequestController.canceledResult
        }
    }
}
