/*
 * Wraps a stream's raw bytes. Opening it gives a PdfInputStream over those bytes with a list of
 * decode results. The list gets one entry of image parameters when the filter includes JPXDecode,
 * and stays empty otherwise.
 */
package cos;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pdffilter.DecodeResult;

/**
 * A PDF stream: a dictionary with data. Opening a JPX-encoded stream reports the image size and
 * depth from the JPEG 2000 header (the ihdr box).
 */
public class PdfStream extends PdfDictionary {
    public final byte[] data;

    public PdfStream(byte[] data) {
        this.data = data;
    }

    public PdfInputStream openInputStream() throws IOException {
        List<DecodeResult> results = new ArrayList<>();
        PdfBase filter = getDictionaryObject(PdfName.FILTER);
        // The filter may be a single name or an array of names, so both shapes are checked.
        boolean jpx = PdfName.JPX_DECODE.equals(filter)
                || (filter instanceof PdfArray && ((PdfArray) filter).items.contains(PdfName.JPX_DECODE));
        if (jpx) {
            results.add(new DecodeResult(readJpxHeader()));
        }
        return new PdfInputStream(data, results);
    }

    private PdfDictionary readJpxHeader() throws IOException {
        // The bound keeps i + 14, the last byte read after a match, inside the array.
        for (int i = 0; i + 15 <= data.length; i++) {
            if (data[i] == 'i' && data[i + 1] == 'h' && data[i + 2] == 'd' && data[i + 3] == 'r') {
                PdfDictionary parameters = new PdfDictionary();
                parameters.setItem(PdfName.HEIGHT, PdfInteger.valueOf(readInt(i + 4)));
                parameters.setItem(PdfName.WIDTH, PdfInteger.valueOf(readInt(i + 8)));
                // Only the low seven bits count, plus one: a byte of 7 gives a depth of 8.
                parameters.setItem(PdfName.BITS_PER_COMPONENT, PdfInteger.valueOf((data[i + 14] & 0x7f) + 1));
                return parameters;
            }
        }
        throw new IOException("JPEG 2000 header not found");
    }

    private long readInt(int at) {
        // Each byte is masked to an unsigned long before shifting, so bytes 80 00 00 00 give
        // 2147483648 rather than a negative value.
        return ((data[at] & 0xffL) << 24) | ((data[at + 1] & 0xffL) << 16) | ((data[at + 2] & 0xffL) << 8) | (data[at + 3] & 0xffL);
    }
}
