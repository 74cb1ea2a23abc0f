// Stands in for Compose's Size (renamed geometry.PackedFloatPair): width and height floats packed in a long.
package geometry;

public final class PackedFloatPair {
    public final long value;

    public PackedFloatPair(long value) {
        this.value = value;
    }
}
