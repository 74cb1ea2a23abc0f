// Stands in for Compose's Dp (renamed units.Length): a length in density-independent pixels.
package units;

public final class Length {
    public final float value;

    public Length(float value) {
        this.value = value;
    }
}
