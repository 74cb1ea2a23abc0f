package video;

import java.util.concurrent.Future;

import codec.CodecEncoder;

/**
 * The recorder's video-source state (an enum kept as ordinal + 1) and what a source change acts on.
 */
public class VideoRecorder {
    public int sourceState;
    public Object pendingRecording;
    public StartTask startTask;
    public boolean stopPending;
    public RecordingSession activeRecording;
    public Future sourceTimeout;
    public CodecEncoder encoder;
    public int resets;

    /** Resets the recorder so the next start sets it up again. */
    public void tryStart(boolean force) {
        resets++;
    }

    /** Finishes recording with error code and cause. */
    public void finishRecording(RecordingSession recording, int error, Throwable cause) {
        recording.finishError = error;
        recording.finishCause = cause;
        if (activeRecording == recording) {
            activeRecording = null;
        }
    }

    /** Tells the encoder its source stopped: no more input will come. */
    public static void releaseEncoder(CodecEncoder encoder) {
        encoder.waitingRequests = 0;
    }
}
