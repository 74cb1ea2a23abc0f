/*
 * Lets a MarginDrawer paint into the leading margin without taking any width, since the margin is
 * 0. Drawing runs once per span, on the line where the span starts, with the paint's style and
 * color restored afterwards.
 */
package app.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.LeadingMarginSpan;

public final class MarginDrawSpan implements LeadingMarginSpan {

    public final MarginDrawer drawer;

    public MarginDrawSpan(MarginDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return 0;
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
        // Draw only once, on the first line of this span.
        if (!first) return;
        if (text instanceof Spanned) {
            final int spanStart = ((Spanned) text).getSpanStart(this);
            // first is true on every paragraph's opening line, so a span over several paragraphs
            // would draw again; this check keeps only the line where the span itself starts.
            if (spanStart != start) return;
        }
        // For right-to-left paragraphs, pass the layout width as the edge.
        final int right;
        // dir is -1 for right-to-left, which passes the layout width, or 0 with no layout;
        // left-to-right passes 0.
        if (dir <= 0) {
            right = layout != null ? layout.getWidth() : 0;
        } else {
            right = 0;
        }
        // Saved because the drawer receives the shared paint, which the layout goes on using for
        // text.
        final Paint.Style savedStyle = p.getStyle();
        final int savedColor = p.getColor();

        drawer.drawMargin(c, p, right, dir, baseline);

        // Restore the paint's style and color
        p.setStyle(savedStyle);
        p.setColor(savedColor);
    }
}
