package app.cameracore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Config snapshots.
 */
public final class ConfigUtil {
    private ConfigUtil() {
    }

    /** A copy of the builder's options. */
    public static Map<CaptureKeyValue, Object> from(CaptureConfigBuilder builder) {
        return new LinkedHashMap<>(builder.options);
    }
}
