package app.keys;

/**
 * A key of an image cache.
 */
public interface CacheKey {
}
