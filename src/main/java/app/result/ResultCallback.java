package app.result;

/**
 * Receives a result.
 */
public interface ResultCallback {
    void onResult(Object result);
}
