package app.keys;

/**
 * A cache key made of one string; keys with equal strings are equal.
 */
public final class SimpleCacheKey implements CacheKey {
    public final String keyString;

    public SimpleCacheKey(String keyString) {
        this.keyString = keyString;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SimpleCacheKey && keyString.equals(((SimpleCacheKey) other).keyString);
    }

    @Override
    public int hashCode() {
        return keyString.hashCode();
    }
}
