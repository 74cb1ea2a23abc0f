package app.cameracore;

/**
 * How a use case shares the camera stream.
 */
public enum SharingMode {
    NONE,
    STREAM_SHARING
}
