package app.camera;

import pipeline.FrameInfo;

/**
 * Converts a delivered frame to the value its consumer takes.
 */
public final class FrameConverter {
    private FrameConverter() {
    }

    /** The frame's timestamp and rotation as a pair. */
    public static Object convert(FrameInfo frame) {
        return new kotlin.Pair<>(frame.timestamp, frame.rotationDegrees);
    }
}
