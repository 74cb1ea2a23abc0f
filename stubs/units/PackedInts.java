// Stands in for Compose's IntSize (renamed units.PackedInts): width and height ints packed in a long.
package units;

public final class PackedInts {
    public final long value;

    public PackedInts(long value) {
        this.value = value;
    }
}
