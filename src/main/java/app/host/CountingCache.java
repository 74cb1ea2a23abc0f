package app.host;

/**
 * A memory cache that counts its entries' sizes.
 */
public final class CountingCache {
}
