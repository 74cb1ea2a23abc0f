package app.sharing;

import java.util.Map;

import app.cameracore.CaptureConfig;
import app.cameracore.CaptureKeyValue;

/**
 * The config of the stream-sharing use case.
 */
public final class SharingConfig extends CaptureConfig {
    public SharingConfig(Map<CaptureKeyValue, Object> options) {
        super(options);
    }
}
