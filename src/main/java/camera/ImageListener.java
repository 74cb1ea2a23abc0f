package camera;

/**
 * Told of each capture result.
 */
public interface ImageListener {
    void onCaptureResult(CaptureResult captureResult);
}
