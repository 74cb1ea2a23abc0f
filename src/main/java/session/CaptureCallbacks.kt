/*
 * Relays three capture-session events to a replaceable callback by posting a runnable for each
 * onto the executor, so handling happens on the executor's thread instead of the camera's calling
 * thread.
 */
package session

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.view.Surface
import app.camera.CaptureBufferLostNotifier
import app.camera.CaptureProgressRunnable
import app.camera.DispatchRunnable
import java.util.concurrent.Executor

/** Forwards a session's capture events to [callback] on [executor]. */
class CaptureCallbacks(
    @JvmField val executor: Executor,
    @Volatile @JvmField var callback: CameraCaptureSession.CaptureCallback,
) : CameraCaptureSession.CaptureCallback() {
    /**
     * Each runnable gets this wrapper, not the callback value, plus the event's arguments.
     */
    override fun onCaptureProgressed(session: CameraCaptureSession, request: CaptureRequest, partialResult: CaptureResult) =
        executor.execute(CaptureProgressRunnable(this, session, request, partialResult, 0))

    override fun onCaptureBufferLost(session: CameraCaptureSession, request: CaptureRequest, target: Surface, frameNumber: Long) =
        executor.execute(CaptureBufferLostNotifier(this, session, request, target, frameNumber))

    /**
     * Only the session is forwarded; the sequence id is dropped.
     */
    override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) =
        executor.execute(DispatchRunnable(this, 0, session))
}
