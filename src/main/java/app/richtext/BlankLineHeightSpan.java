package app.richtext;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Adds extra height after lines that end in \n and are followed by content.
 * A blank line takes only the extra height when content follows, otherwise it collapses.
 */
public final class BlankLineHeightSpan implements LineHeightSpan {

    public final float extraHeight;

    public BlankLineHeightSpan(float extraDp) {
        this.extraHeight = extraDp;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                             Paint.FontMetricsInt fm) {
        // Only lines ending in \n are changed, so the text's last line keeps its normal height.
        if (end <= start) return;
        if (text.charAt(end - 1) != '\n') return;

        // The fraction is truncated, so 3.7 adds 3 pixels.
        final int extra = (int) extraHeight;
        // Example "a\n\nb": line "a\n" gets extra descent, and the lone "\n" shrinks to exactly
        // the extra height because "b" follows.
        if (end - start == 1 && text.charAt(start) == '\n') {
            if (hasContentAt(end, text)) {
                // Blank line followed by content: only the extra height
                fm.top = 0;
                fm.ascent = 0;
                fm.descent = extra;
                fm.bottom = extra;
            } else {
                // Trailing blank line (end of text or before another \n): collapse
                fm.top = 0;
                fm.ascent = 0;
                fm.descent = 0;
                fm.bottom = 0;
            }
        } else if (hasContentAt(end, text)) {
            // Normal \n line with content after: add descent + bottom
            fm.descent += extra;
            fm.bottom += extra;
        }
    }

    /**
     * False at or past the end, and for a \n that is followed by the end or by another \n.
     */
    public static boolean hasContentAt(int index, CharSequence text) {
        if (index >= text.length()) return false;
        if (text.charAt(index) == '\n') {
            if (index + 1 >= text.length()) return false;
            if (text.charAt(index + 1) == '\n') return false;
        }
        return true;
    }
}
