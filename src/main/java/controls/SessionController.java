package controls;

/**
 * Controls a camera session.
 */
public interface SessionController {
    void close();
}
