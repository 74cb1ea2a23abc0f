package app.camera.capture;

/**
 * Receives an int value.
 */
public interface ValueCallback {
    void onValue(int value);
}
