/*
 * Holds a use case's built options in a map keyed by CaptureKeyValue.
 */
package app.cameracore;

import java.util.Map;

/**
 * A built use-case config: its options.
 */
public class CaptureConfig {
    /**
     * Key under which the stream sharing mode option is stored.
     */
    public static final CaptureKeyValue SHARING_MODE = new CaptureKeyValue("camerax.core.useCase.sharingMode");

    public final Map<CaptureKeyValue, Object> options;

    public CaptureConfig(Map<CaptureKeyValue, Object> options) {
        this.options = options;
    }
}
