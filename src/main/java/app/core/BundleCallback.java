package app.core;

/**
 * Holds one value for a layout pass; a grid line's holder keeps the cross-axis position of each
 * slot as an int[].
 */
public final class BundleCallback {
    public final Object value;

    public BundleCallback(Object value) {
        this.value = value;
    }
}
