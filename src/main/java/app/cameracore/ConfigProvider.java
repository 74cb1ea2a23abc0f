package app.cameracore;

/**
 * Gives a use case's config builder and builds its config.
 */
public interface ConfigProvider {
    ConfigHolder getConfigHolder();

    CaptureConfig buildConfig();
}
