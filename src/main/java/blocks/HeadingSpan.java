package blocks;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import markup.Style;
import spancore.MarkdownSpan;

/**
 * Sizes a heading block by its level (clamped to the style's scales) and sets it bold, keeping an
 * italic already on the paint.
 */
public final class HeadingSpan extends MetricAffectingSpan implements MarkdownSpan {
    public final int level;
    public final Style style;

    public HeadingSpan(int level, Style style) {
        this.level = level;
        this.style = style;
    }

    public void apply(TextPaint tp) {
        float[] scales = style.headingScales;
        tp.setTextSize(tp.getTextSize() * scales[Math.max(1, Math.min(level, scales.length)) - 1]);
        Typeface current = tp.getTypeface() != null ? tp.getTypeface() : Typeface.DEFAULT;
        tp.setTypeface(Typeface.create(current, Typeface.BOLD | (current.getStyle() & Typeface.ITALIC)));
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        apply(tp);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        apply(tp);
    }
}
