package pdffilter;

import cos.PdfDictionary;

/**
 * What decoding a stream through a filter reported: parameters such as the image size.
 */
public final class DecodeResult {
    public static final DecodeResult DEFAULT = new DecodeResult(new PdfDictionary());

    public final PdfDictionary parameters;

    public DecodeResult(PdfDictionary parameters) {
        this.parameters = parameters;
    }
}
