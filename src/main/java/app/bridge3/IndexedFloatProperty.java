package app.bridge3;

import B.v0_2;

import D9.f3;

import com.google.android.material.button.MaterialButton;

import app.bridge3.i_2;

/**
 * Animates one slot of the drawable's L0 array, chosen by index.
 */
public final class IndexedFloatProperty extends f3 {
    public final int index;

    public IndexedFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float b(Object object) {
        float[] values = ((i_2) object).L0;
        // A missing array reads as 0.
        return values != null ? values[this.index] : 0.0F;
    }

    @Override
    public final void c(Object object, float input) {
        i_2 Drawable = (i_2) object;
        float[] values = Drawable.L0;
        if (values != null) {
            int i = this.index;
            // Writing an equal value skips the listener and the invalidation.
            if (values[i] != input) {
                values[i] = input;
                v0_2 listener = Drawable.N0;
                if (listener != null) {
                    float value = Drawable.i();
                    MaterialButton materialButton = (MaterialButton) listener.y;
                    // Truncates toward zero, so 100 gives 11 and 9 gives 0; the button is only
                    // relaid out when this integer changes.
                    int scaled = (int) (value * 0.11F);
                    if (materialButton.Q0 != scaled) {
                        materialButton.Q0 = scaled;
                        materialButton.w();
                        materialButton.invalidate();
                    }
                }
                Drawable.invalidateSelf();
            }
        }
    }
}
