package pdfmodel;

import cos.PdfStream;

/**
 * Holds the stream of a model object.
 */
public final class StreamHolder {
    public final PdfStream stream;

    public StreamHolder(PdfStream stream) {
        this.stream = stream;
    }
}
