package results;

/**
 * A result set once; state is the value, or a CancelledState once cancelled.
 */
public final class SettableResult {
    private static final Object PENDING = new Object();

    public volatile Object state = PENDING;

    public synchronized boolean set(Object value) {
        if (state != PENDING) {
            return false;
        }
        state = value;
        return true;
    }

    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        if (state != PENDING) {
            return false;
        }
        state = new CancelledState(mayInterruptIfRunning);
        return true;
    }

    public boolean isDone() {
        return state != PENDING;
    }
}
