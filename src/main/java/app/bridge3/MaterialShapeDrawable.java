package app.bridge3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import B.v0_2;

/**
 * A shape drawable over its constant state. L0 holds the animated corner sizes, N0 listens to
 * their changes, o0 and p0 mark a drawable made from a shared state.
 */
public class MaterialShapeDrawable extends Drawable {
    public final ShapeState state;
    public float[] L0;
    public v0_2 N0;
    public boolean o0;
    public boolean p0;

    public MaterialShapeDrawable(ShapeState state) {
        this.state = state;
        this.L0 = state.shape != null ? state.shape.cornerSizes.clone() : null;
    }

    /** The top-left corner size, the first of L0. */
    public float i() {
        return L0 != null && L0.length > 0 ? L0[0] : 0.0f;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }

    @Override
    public void draw(Canvas canvas) {
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
