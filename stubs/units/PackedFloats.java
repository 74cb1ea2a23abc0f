// Stands in for Compose's Offset (renamed units.PackedFloats): x and y floats packed in a long.
package units;

public final class PackedFloats {
    public final long value;

    public PackedFloats(long value) {
        this.value = value;
    }

    /** The float in the high 32 bits. */
    public static float unpackX(long value) {
        return Float.intBitsToFloat((int) (value >> 32));
    }

    /** The float in the low 32 bits. */
    public static float unpackY(long value) {
        return Float.intBitsToFloat((int) (value & 4294967295L));
    }
}
