// Stands in for Compose's AnimationVector2D (renamed vectors.Vec2): two animated floats.
package vectors;

public final class Vec2 {
    public final float x;
    public final float y;

    public Vec2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
