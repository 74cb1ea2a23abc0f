package app.spans;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

/**
 * Character style that ties a text label to a span range without changing how the text is drawn.
 */
public final class LabelCharacterStyle extends CharacterStyle {

    public final String label;

    public LabelCharacterStyle(String label) {
        this.label = label;
    }

    // Leaves the paint unchanged; the span only carries the label.
    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint tp) {
    }
}
