package app.cameracore;

/**
 * A config option key.
 */
public final class CaptureKeyValue {
    public final String id;

    public CaptureKeyValue(String id) {
        this.id = id;
    }
}
