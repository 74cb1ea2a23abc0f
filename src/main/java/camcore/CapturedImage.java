package camcore;

/**
 * A captured image that must be closed when done with.
 */
public interface CapturedImage {
    void close();
}
