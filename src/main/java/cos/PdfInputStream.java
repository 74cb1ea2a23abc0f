package cos;

import java.io.ByteArrayInputStream;
import java.util.List;

import pdffilter.DecodeResult;

/**
 * A stream's data as read through its filters, with what each filter reported.
 */
public final class PdfInputStream extends ByteArrayInputStream {
    public final List<DecodeResult> decodeResults;

    public PdfInputStream(byte[] data, List<DecodeResult> decodeResults) {
        super(data);
        this.decodeResults = decodeResults;
    }
}
