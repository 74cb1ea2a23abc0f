/*
 * Holds one long value; instances come only from valueOf, which makes a new object on each call.
 */
package cos;

/**
 * A PDF integer.
 */
public final class PdfInteger extends PdfBase {
    public final long value;

    private PdfInteger(long value) {
        this.value = value;
    }

    public static PdfInteger valueOf(long value) {
        return new PdfInteger(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
