package pdfform;

import cos.PdfStream;

import pdfcache.ResourceCache;

/**
 * A form XObject that is a transparency group.
 */
public final class TransparencyGroup extends FormObject {
    public TransparencyGroup(PdfStream stream, ResourceCache cache) {
        super(stream, cache);
    }
}
