// Stands in for Compose's IntOffset (renamed units.PackedRounded): x and y ints packed in a long.
package units;

public final class PackedRounded {
    public final long value;

    public PackedRounded(long value) {
        this.value = value;
    }
}
