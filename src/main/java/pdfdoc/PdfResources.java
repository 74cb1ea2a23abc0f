package pdfdoc;

import pdfcache.ResourceCache;

/**
 * A page's resources and the cache they share.
 */
public final class PdfResources {
    public final ResourceCache cache;

    public PdfResources(ResourceCache cache) {
        this.cache = cache;
    }
}
