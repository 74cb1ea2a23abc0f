package app.camera;

/**
 * Provides a surface when the camera requests one.
 */
public interface ComponentHost {
    void onSurfaceRequested(SurfaceRequest request);
}
