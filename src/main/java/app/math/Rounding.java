package app.math;

/**
 * Rounding of floats to whole numbers.
 */
public final class Rounding {
    private Rounding() {
    }

    /** The nearest int, halves rounding up; NaN cannot be rounded. */
    public static int round(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
