/*
 * Emphasis span that switches the paint to an italic or configured emphasis typeface in both
 * measuring and drawing, so line widths match what is drawn. On draw it also applies the emphasis
 * color and the color list from the shared StyleCache.
 */
package app.richtext;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.StyleCache;
import app.tasks.TextDefaults;
import fonts.FontApplier;

public final class FontFamilySpan extends MetricAffectingSpan {
    public final TextDefaults defaults;
    public final StyleCache styleCache;

    public FontFamilySpan(StyleCache styleCache, TextDefaults defaults) {
        Intrinsics.checkNotNullParameter(styleCache, "styleCache");
        this.styleCache = styleCache;
        this.defaults = defaults;
    }

    public final void applyTypeface(TextPaint tp) {
        Typeface baseTypeface = tp.getTypeface();
        Typeface currentTypeface = baseTypeface != null ? baseTypeface : Typeface.DEFAULT;
        int currentStyle = currentTypeface.getStyle();
        // Italic, keeping bold when the current typeface is bold.
        int newStyle = (currentStyle & Typeface.BOLD) != 0 ? Typeface.BOLD_ITALIC : Typeface.ITALIC;
        String fontFamily = this.styleCache.emphasisFontFamily;
        String fontStyle = this.styleCache.emphasisFontStyle;
        // With an emphasis family set, the cache supplies that family, in plain style 0 when the
        // style is "normal". Without one, a "normal" style leaves the current typeface as it is,
        // and any other style derives an italic variant of it.
        if (fontFamily.length() > 0) {
            currentTypeface = this.styleCache.getTypeface(Intrinsics.areEqual(fontStyle, "normal") ? 0 : newStyle, this.styleCache.emphasisFontFamily);
        } else if (!Intrinsics.areEqual(fontStyle, "normal")) {
            currentTypeface = Typeface.create(currentTypeface, newStyle);
        }
        tp.setTypeface(currentTypeface);
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        applyTypeface(tp);
        int baseColor = this.defaults.color;
        int currentColor = tp.getColor();
        // The emphasis color replaces only the default text color, so a paint already recolored by
        // another span keeps that color; a null emphasisColor keeps the default.
        int effectiveColor = currentColor == baseColor ? this.styleCache.emphasisColor != null ? this.styleCache.emphasisColor.intValue() : baseColor : currentColor;
        int[] colors = this.styleCache.emphasisColors;
        // The helper receives a copy of the cached color array rather than the array itself.
        FontApplier.applyColors(tp, effectiveColor, Arrays.copyOf(colors, colors.length));
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        applyTypeface(tp);
    }
}
