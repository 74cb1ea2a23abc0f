/*
 * Exposes one slot of a drawable's float array as an animatable property, and reads zero when the
 * array is absent. Writing a changed value stores it, pushes a scaled number to the attached
 * button, and invalidates the drawable.
 */
package app.bridge3;

import B.v0_2;

import D9.FloatPropertyCompat;

import com.google.android.material.button.MaterialButton;

public final class IndexedFloatProperty extends FloatPropertyCompat {
    public final int index;

    public IndexedFloatProperty(int index) {
        this.index = index;
    }

    @Override
    public final float getValue(Object object) {
        float[] values = ((MaterialShapeDrawable) object).L0;
        return values != null ? values[this.index] : 0.0F;
    }

    @Override
    public final void setValue(Object object, float input) {
        MaterialShapeDrawable drawable = (MaterialShapeDrawable) object;
        float[] values = drawable.L0;
        if (values != null) {
            int i = this.index;
            if (values[i] != input) {
                values[i] = input;
                v0_2 listener = drawable.N0;
                if (listener != null) {
                    float value = drawable.i();
                    MaterialButton materialButton = (MaterialButton) listener.y;
                    // Scales the drawable's i() result by 0.11 and truncates it, so 100.0 gives 11
                    // and 9.0 gives 0. The button is rebuilt and redrawn only when that integer
                    // changes.
                    int scaled = (int) (value * 0.11F);
                    if (materialButton.Q0 != scaled) {
                        materialButton.Q0 = scaled;
                        materialButton.w();
                        materialButton.invalidate();
                    }
                }
                drawable.invalidateSelf();
            }
        }
    }
}
