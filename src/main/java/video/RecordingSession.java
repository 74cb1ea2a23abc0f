package video;

/**
 * A recording in progress; finishError is the code it finished with, 0 while running.
 */
public final class RecordingSession {
    public int finishError;
    public Throwable finishCause;
}
