/*
 * Wraps one float; toString prints it the way Java does, for example 1.0 or 1.0E10.
 */
package cos;

/**
 * A PDF real number.
 */
public final class PdfFloat extends PdfBase {
    public final float value;

    public PdfFloat(float value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return Float.toString(value);
    }
}
