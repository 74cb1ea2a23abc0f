package futures;

/**
 * Signals that something completed.
 */
public interface Completion {
    void complete(Object value);
}
