/*
 * Counts the references to one value in a one-element array that all its clones share. cloneOrNull
 * adds one to the count and close subtracts one.
 */
package app.pooling;

/**
 * A counted reference to a pooled value: clones share the count, and the value is released when
 * the last reference closes.
 */
public final class PooledRef {
    private final Object value;
    /**
     * The shared counter. Every clone gets the same array, so all of them change the same number.
     */
    private final int[] count;
    private boolean closed;

    public PooledRef(Object value) {
        this(value, new int[] {1});
    }

    private PooledRef(Object value, int[] count) {
        this.value = value;
        this.count = count;
    }

    public static PooledRef cloneOrNull(PooledRef ref) {
        if (ref == null) {
            return null;
        }
        // Locks the shared array, so clones and closes made through different references update
        // the count one at a time.
        synchronized (ref.count) {
            // A closed reference cannot be cloned and gives null; the count stays unchanged.
            if (!ref.isValid()) {
                return null;
            }
            ref.count[0]++;
            return new PooledRef(ref.value, ref.count);
        }
    }

    public static void closeSafely(PooledRef ref) {
        if (ref != null) {
            ref.close();
        }
    }

    public synchronized boolean isValid() {
        return !closed;
    }

    public synchronized Object get() {
        if (closed) {
            throw new IllegalStateException("Reference already closed");
        }
        return value;
    }

    public void close() {
        synchronized (this) {
            // A second close returns here, so each reference lowers the count at most once.
            if (closed) {
                return;
            }
            closed = true;
        }
        synchronized (count) {
            count[0]--;
        }
    }
}
