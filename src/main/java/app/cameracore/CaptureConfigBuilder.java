/*
 * Collects use-case options in insertion order and reads them back through ConfigHolder.
 */
package app.cameracore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds a use case's config option by option.
 */
public final class CaptureConfigBuilder implements ConfigHolder {
    public final Map<CaptureKeyValue, Object> options = new LinkedHashMap<>();

    @Override
    public Object retrieveOption(CaptureKeyValue key, Object defaultValue) {
        // Checking containsKey first means a key stored with null returns null rather than the
        // default.
        return options.containsKey(key) ? options.get(key) : defaultValue;
    }

    public void putOption(CaptureKeyValue key, Object value) {
        options.put(key, value);
    }
}
