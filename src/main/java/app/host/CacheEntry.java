package app.host;

import app.pooling.PooledRef;

/**
 * An entry of a counting cache: its key and a reference to its value.
 */
public final class CacheEntry {
    public final Object key;
    public final PooledRef reference;

    public CacheEntry(Object key, PooledRef reference) {
        this.key = key;
        this.reference = reference;
    }
}
