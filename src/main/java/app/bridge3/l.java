package app.bridge3;

/**
 * The corner sizes of a shape, top-left first.
 */
public class l {
    public final float[] cornerSizes;

    public l(float[] cornerSizes) {
        this.cornerSizes = cornerSizes;
    }
}
