package app.camerakeys;

import app.cameracore.CaptureKeyValue;

/**
 * Keys of a use case's target class and name.
 */
public final class CameraKeys {
    public static final CaptureKeyValue TARGET_CLASS = new CaptureKeyValue("camerax.core.target.class");
    public static final CaptureKeyValue TARGET_NAME = new CaptureKeyValue("camerax.core.target.name");

    private CameraKeys() {
    }
}
