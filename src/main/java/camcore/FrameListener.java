package camcore;

/**
 * Listens to camera frames.
 */
public interface FrameListener {
}
