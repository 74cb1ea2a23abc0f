package app.preview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.atomic.AtomicReference;

import app.camera.SurfaceRequest;
import app.cameracore.FrameProvider;

/**
 * The camera preview: the stream provider showing it, its viewport, and the transform pending for
 * the current surface.
 */
public class PreviewView extends FrameLayout {
    public FrameProvider.Resolution surfaceResolution;
    public final ViewportHolder viewport = new ViewportHolder();
    public StreamProvider implementation;
    public SurfaceOptions options = new SurfaceOptions();
    public final Object surfaceDisplay = new Object();
    public Object streamState;
    public final AtomicReference<Object> pendingTransform = new AtomicReference<>();
    public final View overlay;

    public PreviewView(Context context) {
        super(context);
        this.overlay = new View(context);
    }

    /** A texture is needed for RGBA8888 output or in compatible mode. */
    public static boolean isTextureRequired(SurfaceRequest request, SurfaceOptions options) {
        return request.rgba8888Required || options.compatible;
    }
}
