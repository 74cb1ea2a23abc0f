package app.richtext;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

/**
 * Applies extra line height to specific lines (per-span, not text-level).
 *
 * Mode 0: increase descent of the last line in the span range.
 * Other modes: set the line height to the given value, scaling the descent to keep its share.
 */
public final class ExtraLineHeightSpan implements LineHeightSpan {

    public final float extraHeight;
    public final int mode; // 0 = add pixels to the span's last line, otherwise set the line height

    public ExtraLineHeightSpan(float extraDp, int mode) {
        this.extraHeight = extraDp;
        this.mode = mode;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                             Paint.FontMetricsInt fm) {
        // Worked example: ascent -8, descent 2 (height 10), extraHeight 20 gives ratio 2.0,
        // descent 4 and ascent -16, so the line is 20 high.
        if (mode != 0) {
            // Set the line height, keeping the descent's share of it
            int originalHeight = fm.descent - fm.ascent;
            // A height of zero or less would divide by zero, so the metrics are left unchanged.
            if (originalHeight > 0) {
                int lineHeight = (int) Math.ceil(extraHeight);
                float ratio = lineHeight * 1.0F / originalHeight;
                int newDescent = (int) Math.ceil((double) fm.descent * ratio);
                int newAscent = newDescent - lineHeight;
                fm.ascent = newAscent;
                fm.descent = newDescent;
            }
        } else {
            // Add: only on last line of the span
            if (!(text instanceof Spanned)) return;
            final Spanned spanned = (Spanned) text;
            // Lines that end before the span's end are skipped, so the extra height appears once,
            // below the last line.
            if (end != spanned.getSpanEnd(this)) return;

            // The fraction is truncated, so 2.9 adds 2.
            final int extra = (int) extraHeight;
            fm.descent += extra;
            fm.bottom += extra;
        }
    }
}
