// Stands in for Compose's AnimationVector1D (renamed vectors.Scalar): one animated float.
package vectors;

public final class Scalar {
    public final float value;

    public Scalar(float value) {
        this.value = value;
    }
}
