package app.refs;

import app.pooling.PooledRef;

/**
 * An encoded image over a counted reference to its bytes; closing it closes the reference.
 */
public final class SharedRef {
    public PooledRef resource;

    public SharedRef(PooledRef resource) {
        this.resource = resource;
    }

    public static boolean isValid(SharedRef ref) {
        return ref != null && ref.resource != null && ref.resource.isValid();
    }

    /** A new image over a clone of the reference; null when the image is closed. */
    public static SharedRef cloneOf(SharedRef ref) {
        PooledRef clone = PooledRef.cloneOrNull(ref.resource);
        return clone != null ? new SharedRef(clone) : null;
    }

    /** Whether the image still held its bytes when taken out of a cache. */
    public boolean detach() {
        return isValid(this);
    }

    public void close() {
        PooledRef.closeSafely(resource);
    }
}
