package app.unit;

/**
 * A text size packed in one long: the unit type in bits 32 to 39, the float magnitude in the low
 * 32 bits.
 */
public final class TextSize {
    private TextSize() {
    }

    public static long unitType(long textSize) {
        return textSize & 0xFF00000000L;
    }

    public static float magnitude(long textSize) {
        return Float.intBitsToFloat((int) (textSize & 0xFFFFFFFFL));
    }
}
