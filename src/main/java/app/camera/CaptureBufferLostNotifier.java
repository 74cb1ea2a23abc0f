/*
 * Holds the arguments of one lost-buffer capture event so the event can be handed off as a
 * Runnable; running it forwards the stored session, request, surface and frame number, unchanged,
 * to the callback inside the given CaptureCallbacks.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import session.CaptureCallbacks;

public final class CaptureBufferLostNotifier implements Runnable {
    public final CaptureCallbacks callbacks;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Surface surface;
    public final long frameNumber;

    public CaptureBufferLostNotifier(CaptureCallbacks callbacks, CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, Surface surface, long frameNumber) {
        this.callbacks = callbacks;
        this.session = cameraCaptureSession;
        this.request = captureRequest;
        this.surface = surface;
        this.frameNumber = frameNumber;
    }

    @Override
    public final void run() {
        // Runs on whatever thread executes this Runnable, not on the thread that built it.
        this.callbacks.callback.onCaptureBufferLost(this.session, this.request, this.surface, this.frameNumber);
    }
}
