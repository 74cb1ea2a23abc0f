package app.camera;

import java.util.concurrent.Executor;

import app.callbacks.CallbackTask;
import app.cameracore.FrameProvider;

/**
 * The camera's request for a preview surface; its transformation listener is told on executor.
 */
public final class SurfaceRequest {
    public final FrameProvider frame;
    public final boolean rgba8888Required;
    public CallbackTask transformationListener;

    public SurfaceRequest(FrameProvider frame, boolean rgba8888Required) {
        this.frame = frame;
        this.rgba8888Required = rgba8888Required;
    }

    public void provideSurface(Executor executor, CallbackTask listener) {
        this.transformationListener = listener;
        executor.execute(listener);
    }
}
