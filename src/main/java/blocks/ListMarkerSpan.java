package blocks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

/**
 * Indents a list item by one step of the scale and draws its marker in that margin, on the item's
 * first line only.
 */
abstract class ListMarkerSpan implements LeadingMarginSpan {
    /** The margin of one nesting level, in pixels at scale 1. */
    static final int STEP = 40;

    abstract float scale();

    abstract void drawMarker(Canvas c, Paint p, float left, float right, int baseline);

    @Override
    public int getLeadingMargin(boolean first) {
        return (int) (STEP * scale());
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        if (!first || (text instanceof Spanned && ((Spanned) text).getSpanStart(this) != start)) {
            return;
        }
        int margin = getLeadingMargin(true);
        drawMarker(c, p, dir > 0 ? x : x - margin, dir > 0 ? x + margin : x, baseline);
    }
}
