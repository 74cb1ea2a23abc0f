package numbers;

/**
 * Number helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value kept within [min, max]. */
    public static double clamp(double value, double min, double max) {
        if (min > max) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + max + " is less than minimum " + min + ".");
        }
        return value < min ? min : Math.min(value, max);
    }
}
