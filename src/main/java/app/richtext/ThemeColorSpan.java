/*
 * Paints text in a highlight color fixed at construction. When the cache holds a visible highlight
 * background, it also sets the paint's background color.
 */
package app.richtext;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.StyleCache;
import app.tasks.TextDefaults;

public final class ThemeColorSpan extends CharacterStyle {
    public final StyleCache styleCache;
    public final int color;

    public ThemeColorSpan(StyleCache styleCache, TextDefaults defaults) {
        Intrinsics.checkNotNullParameter(styleCache, "styleCache");
        this.styleCache = styleCache;
        int baseColor = defaults.color;
        // A highlight color equal to the default highlight counts as unset, and the default text
        // color is used instead.
        this.color = this.styleCache.highlightColor != this.styleCache.defaultHighlightColor ? this.styleCache.highlightColor : baseColor;
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setColor(this.color);
        int bgColor = this.styleCache.highlightBackground;
        // A fully transparent background leaves any background already set by other spans.
        if (Color.alpha(bgColor) > 0) {
            textPaint.bgColor = bgColor;
        }
    }
}
