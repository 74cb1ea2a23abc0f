package listeners;

/**
 * Told once when an operation succeeds or fails.
 */
public interface CompletionListener {
    void onSuccess();

    void onFailure(Exception exception);
}
