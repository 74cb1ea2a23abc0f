/*
 * Renders a span in bold at the style's font size, on the paint used both for measuring and for
 * drawing; drawing also applies a color and a color array from the style cache.
 */
package app.richtext;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.Arrays;
import java.util.Objects;

import app.tasks.StyleCache;
import app.tasks.TextDefaults;
import fonts.FontApplier;

public final class FontSpan extends MetricAffectingSpan {

    public final StyleCache styleCache;
    public final TextDefaults style;
    public final int color;

    public FontSpan(StyleCache styleCache, TextDefaults style) {
        this.styleCache = styleCache;
        this.style = style;
        final int derivedColor = style.color;
        // When the cache's bold color is set, it overrides the style's color; it is read once
        // here, while the color array is read on every draw.
        this.color = styleCache.boldColor != null ? styleCache.boldColor : derivedColor;
    }

    public void applyFont(TextPaint tp) {
        tp.setTextSize(style.fontSize);
        final Typeface existing = tp.getTypeface();
        final Typeface base = existing != null ? existing : Typeface.DEFAULT;
        final int existingBits = base.getStyle();
        // Keeps italic from the current typeface: an italic base gives BOLD_ITALIC, and any other
        // base gives BOLD.
        final int bits = (existingBits & Typeface.ITALIC) != 0 ? Typeface.BOLD_ITALIC : Typeface.BOLD;
        // A non-empty bold family is resolved through the cache, with style 0 when the weight is
        // "normal"; otherwise the base typeface is derived with the bold bits.
        tp.setTypeface(styleCache.boldFontFamily.length() > 0 ? styleCache.resolveTypeface(Objects.equals(styleCache.boldFontWeight, "normal") ? 0 : bits, styleCache.boldFontFamily) : Typeface.create(base, bits));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        applyFont(tp);
        final int[] colors = styleCache.boldColorArray;
        // The array is copied with Arrays.copyOf, so the applier gets its own array.
        FontApplier.applyColor(tp, color, Arrays.copyOf(colors, colors.length));
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        applyFont(tp);
    }
}
