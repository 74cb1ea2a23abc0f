package app.text;

import android.graphics.Typeface;

/**
 * A text's typeface; dirty while a requested typeface is still to be applied.
 */
public final class TypefaceHolder {
    public Typeface typeface;
    public boolean dirty;

    /** Applies typeface; false when it is already the one in use. */
    public boolean applyTypeface(Typeface typeface) {
        if (typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }
}
