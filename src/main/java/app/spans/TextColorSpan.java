/*
 * A ForegroundColorSpan subtype that passes its color straight to the superclass.
 */
package app.spans;

import android.text.style.ForegroundColorSpan;

public final class TextColorSpan extends ForegroundColorSpan {
    public TextColorSpan(int color) {
        super(color);
    }
}
