/*
 * Fades text by scaling the alpha byte of the paint's text and underline colors by the alpha field
 * on each draw.
 */
package app.richtext;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

import kotlin.jvm.internal.Intrinsics;
import textpaint.UnderlineHelper;

public final class AlphaSpan extends CharacterStyle {
    public float alpha;

    public static int applyAlpha(float factor, int color) {
        if (factor >= 1.0f) {
            return color;
        }
        if (factor <= 0.0f) {
            return color & 16777215;
        }
        // Only the top byte changes: color 0x80FF0000 with factor 0.5 gives alpha 128 * 0.5 = 64,
        // so 0x40FF0000; the float product is truncated toward zero.
        int baseAlpha = color >>> 24;
        int newAlpha = (int) (baseAlpha * factor);
        return (color & 16777215) | (newAlpha << 24);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        tp.setColor(applyAlpha(this.alpha, tp.getColor()));
        UnderlineHelper.setUnderlineColor(tp, applyAlpha(this.alpha, tp.underlineColor));
    }
}
