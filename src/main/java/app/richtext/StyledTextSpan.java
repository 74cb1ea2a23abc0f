/*
 * Applies the text size, color and typeface of one entry of the StyleConfig font styles, chosen by
 * index. The values are read once in the constructor, so later config changes do not reach an
 * existing span.
 */
package app.richtext;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import kotlin.jvm.internal.Intrinsics;
import style.FontStyle;
import style.StyleConfig;

public final class StyledTextSpan extends MetricAffectingSpan {
    public final float textSize;
    public final int color;
    public final Typeface typeface;
    public final int index;

    public StyledTextSpan(int index, StyleConfig styleConfig) {
        super();
        Intrinsics.checkNotNullParameter(styleConfig, "styleConfig");
        this.index = index;
        // The index must be in range and its entry non-null, or construction throws.
        FontStyle fontStyle = styleConfig.fontStyles()[this.index];
        Intrinsics.checkNotNull(fontStyle);
        this.textSize = fontStyle.textSize;
        FontStyle fontStyle2 = styleConfig.fontStyles()[this.index];
        Intrinsics.checkNotNull(fontStyle2);
        this.color = fontStyle2.color;
        this.typeface = styleConfig.typefaces.getValue()[this.index];
    }

    public final void applyStyle(TextPaint tp) {
        tp.setTextSize(this.textSize);
        if (this.typeface != null) {
            Typeface currentTypeface = tp.getTypeface();
            // Bold and italic bits from the current typeface are carried onto the configured
            // typeface, so outer emphasis survives. With no configured typeface, only the size
            // changes.
            int origStyle = (currentTypeface != null ? currentTypeface.getStyle() : 0) & Typeface.BOLD_ITALIC;
            tp.setTypeface(origStyle != 0 ? Typeface.create(this.typeface, origStyle) : this.typeface);
        }
    }

    @Override // android.text.style.CharacterStyle
    public void updateDrawState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        applyStyle(tp);
        // Color is set only on draw because it does not affect measurement.
        tp.setColor(this.color);
    }

    @Override // android.text.style.MetricAffectingSpan
    public void updateMeasureState(TextPaint tp) {
        Intrinsics.checkNotNullParameter(tp, "tp");
        applyStyle(tp);
    }
}
