package app.preview;

import app.callbacks.CallbackTask;
import app.camera.SurfaceRequest;

/**
 * Shows a camera stream in a view; attach gives it the surface request.
 */
public abstract class StreamProvider {
    public final PreviewView previewView;
    public final Object surfaceDisplay;
    public SurfaceRequest request;
    public CallbackTask onSurfaceNotInUse;

    protected StreamProvider(PreviewView previewView, Object surfaceDisplay) {
        this.previewView = previewView;
        this.surfaceDisplay = surfaceDisplay;
    }

    public void attach(SurfaceRequest request, CallbackTask onSurfaceNotInUse) {
        this.request = request;
        this.onSurfaceNotInUse = onSurfaceNotInUse;
    }
}
