package app.bridge3;

/**
 * The corner sizes of a shape, top-left first.
 */
public class ShapeAppearanceModel {
    public final float[] cornerSizes;

    public ShapeAppearanceModel(float[] cornerSizes) {
        this.cornerSizes = cornerSizes;
    }
}
