/*
 * Wraps a camera2 capture-progress report so it can run later, for example on an executor. The
 * constructor captures the session, request, partial result and a kind. run() forwards all three
 * to the callback held inside the CaptureCallbacks wrapper.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import session.CaptureCallbacks;

// Forwards a capture progress report to the wrapped callback.
public final class CaptureProgressRunnable implements Runnable {
    public final int kind;
    public final CaptureCallbacks callback;
    public final CaptureRequest request;
    public final CameraCaptureSession session;
    public final CaptureResult result;

    public CaptureProgressRunnable(CaptureCallbacks captureCallbacks, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, CaptureResult captureResult, int kind) {
        this.kind = kind;
        this.callback = captureCallbacks;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.result = captureResult;
    }

    @Override
    public final void run() {
        // Kind 0 and every other value make the same onCaptureProgressed call, so kind does not
        // change the outcome.
        switch (this.kind) {
            case 0:
                this.callback.callback.onCaptureProgressed(this.session, this.request, this.result);
                break;
            default:
                this.callback.callback.onCaptureProgressed(this.session, this.request, this.result);
                break;
        }
    }
}
