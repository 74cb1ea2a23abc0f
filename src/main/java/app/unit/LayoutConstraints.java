package app.unit;

/**
 * Layout constraints packed in one long.
 */
public final class LayoutConstraints {
    public final long packed;

    public LayoutConstraints(long packed) {
        this.packed = packed;
    }
}
