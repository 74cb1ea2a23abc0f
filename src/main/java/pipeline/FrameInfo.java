package pipeline;

/**
 * A frame's timestamp and rotation as delivered by the camera.
 */
public final class FrameInfo {
    public final long timestamp;
    public final int rotationDegrees;

    public FrameInfo(long timestamp, int rotationDegrees) {
        this.timestamp = timestamp;
        this.rotationDegrees = rotationDegrees;
    }
}
