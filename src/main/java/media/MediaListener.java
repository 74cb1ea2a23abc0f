package media;

/**
 * Listens to media events.
 */
public interface MediaListener {
}
