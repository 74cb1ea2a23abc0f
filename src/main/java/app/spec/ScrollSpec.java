package app.spec;

/**
 * The screen density and font scale a layout is measured with.
 */
public final class ScrollSpec {
    public final float density;
    public final float fontScale;

    public ScrollSpec(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }
}
