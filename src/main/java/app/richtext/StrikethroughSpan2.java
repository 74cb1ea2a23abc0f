/*
 * Draws its text struck through; it changes only drawing, not measurement.
 */
package app.richtext;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class StrikethroughSpan2 extends CharacterStyle {
    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStrikeThruText(true);
    }
}
