package pdfcache;

/**
 * Caches the resources a page's objects share.
 */
public interface ResourceCache {
}
