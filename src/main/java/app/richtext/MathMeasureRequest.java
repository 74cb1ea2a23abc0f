/*
 * Value object naming a formula measurement by font size, latex text and mode; equals and hashCode
 * use all three, so it can serve as a map key.
 */
package app.richtext;

import java.util.Objects;

/**
 * Request to measure a math formula at a given font size.
 */
public final class MathMeasureRequest {

    public final float fontSize;
    public final String latex;
    public final MathMode mode;

    public MathMeasureRequest(float fontSize, String latex, MathMode mode) {
        this.fontSize = fontSize;
        this.latex = latex;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MathMeasureRequest)) return false;
        MathMeasureRequest that = (MathMeasureRequest) o;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, matching
        // Float.hashCode.
        if (Float.compare(fontSize, that.fontSize) != 0) return false;
        if (!Objects.equals(latex, that.latex)) return false;
        return mode == that.mode;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(fontSize);
        // Throws NullPointerException on a null latex or mode, so both are expected non-null.
        result = 31 * result + latex.hashCode();
        result = 31 * result + mode.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "MathMeasureRequest(fontSize=" + fontSize + ", latex=" + latex + ", mode=" + mode + ")";
    }
}
