/*
 * Sets the style's font size for both measuring and drawing, so lines are laid out at the same
 * size they are drawn. The span also carries the style cache and two flags that its own methods do
 * not read.
 */
package app.richtext;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import app.tasks.StyleCache;
import app.tasks.TextDefaults;

/**
 * A MetricAffectingSpan that carries the StyleCache reference and applies the style's font size.
 */
public final class StyleCacheSpan extends MetricAffectingSpan {

    public final StyleCache styleCache;
    public final TextDefaults style;
    public boolean hasItalic = false;
    public boolean hasBold = false;

    public StyleCacheSpan(StyleCache styleCache, TextDefaults style) {
        this.styleCache = styleCache;
        this.style = style;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setTextSize(style.fontSize);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.setTextSize(style.fontSize);
    }
}
