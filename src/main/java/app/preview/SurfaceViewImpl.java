package app.preview;

/**
 * Shows the stream in a SurfaceView.
 */
public final class SurfaceViewImpl extends StreamProvider {
    public SurfaceViewImpl(PreviewView previewView, Object surfaceDisplay) {
        super(previewView, surfaceDisplay);
    }
}
