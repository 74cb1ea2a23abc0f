/*
 * Styles code text from the shared StyleCache. It sets the code font size and typeface both when
 * measuring and when drawing, and sets the code color only when drawing; TextDefaults supplies the
 * fallback size.
 */
package app.richtext;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.StyleCache;
import app.tasks.TextDefaults;
import textutil.HashUtil;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final TextDefaults defaults;
    public final StyleCache styleCache;

    public TextStyleSpan(StyleCache styleCache, TextDefaults defaults) {
        Intrinsics.checkNotNullParameter(styleCache, "styleCache");
        this.styleCache = styleCache;
        this.defaults = defaults;
    }

    public final void applyFontStyle(TextPaint tp) {
        Typeface base;
        // A code size of zero or less falls back to the default size; for example, codeFontSize 0
        // with a default of 14 gives 14.
        float effectiveFontSize = this.styleCache.codeFontSize > 0.0f ? this.styleCache.codeFontSize : this.defaults.fontSize;
        String effectiveFontFamily = this.styleCache.codeFontFamily;
        tp.setTextSize(effectiveFontSize);
        Typeface it = tp.getTypeface();
        // Masks to the bold and italic bits of the current typeface, so code text keeps
        // inherited emphasis.
        int inherited = (it != null ? it.getStyle() : 0) & Typeface.BOLD_ITALIC;
        if (effectiveFontFamily.length() > 0) {
            base = this.styleCache.getTypeface(inherited, effectiveFontFamily);
        } else {
            // With no code family, monospace variants are kept in the static typefaceCache, keyed
            // by the style bits. Each bold or italic combination is therefore created once and
            // then shared by every span.
            LinkedHashMap<String, Typeface> typefaceCache = StyleCache.typefaceCache;
            String key = HashUtil.prefixed(inherited, "monospace|");
            Typeface typeface = typefaceCache.get(key);
            if (typeface == null) {
                base = Typeface.create(Typeface.MONOSPACE, inherited);
                Intrinsics.checkNotNullExpressionValue(base, "create(...)");
                typefaceCache.put(key, base);
            } else {
                base = typeface;
            }
        }
        tp.setTypeface(base);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        applyFontStyle(tp);
        // The code color replaces any color set by outer spans.
        tp.setColor(this.styleCache.codeColor);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        applyFontStyle(tp);
    }
}
