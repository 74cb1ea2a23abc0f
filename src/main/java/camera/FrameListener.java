package camera;

/**
 * Given each request for a surface to draw camera frames to.
 */
public interface FrameListener {
    void onSurfaceRequest(SurfaceRequest request);
}
