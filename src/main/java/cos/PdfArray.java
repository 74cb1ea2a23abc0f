/*
 * Holds PDF objects in insertion order and can read a numeric array back as floats.
 */
package cos;

import java.util.ArrayList;
import java.util.List;

/**
 * A PDF array.
 */
public final class PdfArray extends PdfBase {
    public final List<PdfBase> items = new ArrayList<>();

    public void add(PdfBase item) {
        items.add(item);
    }

    /** The numbers of the array as floats. */
    public float[] toFloatArray() {
        float[] values = new float[items.size()];
        for (int i = 0; i < values.length; i++) {
            PdfBase item = items.get(i);
            // Each item must be a PdfFloat or PdfInteger, or the cast throws ClassCastException; a
            // long is narrowed to float, so 16777217 becomes 16777216.
            values[i] = item instanceof PdfFloat ? ((PdfFloat) item).value : ((PdfInteger) item).value;
        }
        return values;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
