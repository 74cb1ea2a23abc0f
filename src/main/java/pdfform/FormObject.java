package pdfform;

import cos.PdfName;
import cos.PdfStream;

import pdf.XObject;

import pdfcache.ResourceCache;

/**
 * A form XObject: a reusable piece of page content.
 */
public class FormObject extends XObject {
    public final ResourceCache cache;

    public FormObject(PdfStream stream, ResourceCache cache) {
        super(stream, PdfName.FORM);
        this.cache = cache;
    }
}
