package app.cameracore;

/**
 * Holds config options.
 */
public interface ConfigHolder {
    Object retrieveOption(CaptureKeyValue key, Object defaultValue);
}
