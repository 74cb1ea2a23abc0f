package support;

/**
 * Enum values kept as ints (ordinal + 1, 0 for null).
 */
public final class Ordinals {
    private Ordinals() {
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
