package app.completion;

/**
 * Settles a task once with a result.
 */
public final class Completer {
    public Object result;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        done = true;
        result = value;
        return true;
    }
}
