/*
 * Immutable width, ascent and descent of a rendered formula, compared and hashed by value.
 */
package app.richtext;

/**
 * Measured size of a rendered math formula.
 */
public final class MathMetrics {

    public final int width;
    public final float ascent;
    public final float descent;

    /**
     * Arguments come as ascent, descent, width, which is not the order of the fields or of
     * toString.
     */
    public MathMetrics(float ascent, float descent, int width) {
        this.width = width;
        this.ascent = ascent;
        this.descent = descent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MathMetrics)) return false;
        MathMetrics that = (MathMetrics) o;
        if (width != that.width) return false;
        // Float.compare is used so that equality agrees with Float.hashCode, including for NaN.
        if (Float.compare(ascent, that.ascent) != 0) return false;
        return Float.compare(descent, that.descent) == 0;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(width);
        result = 31 * result + Float.hashCode(ascent);
        result = 31 * result + Float.hashCode(descent);
        return result;
    }

    @Override
    public String toString() {
        return "MathMetrics(width=" + width + ", ascent=" + ascent + ", descent=" + descent + ")";
    }
}
