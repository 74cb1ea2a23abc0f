package app.unit;

/**
 * An integer offset packed in one long: x in the high 32 bits, y in the low 32.
 */
public final class PixelOffset {
    public final long packed;

    public PixelOffset(long packed) {
        this.packed = packed;
    }
}
