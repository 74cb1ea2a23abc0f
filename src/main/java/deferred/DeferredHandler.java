package deferred;

/**
 * Waits for a deferred value.
 */
public interface DeferredHandler {
    void handle(Object source);
}
