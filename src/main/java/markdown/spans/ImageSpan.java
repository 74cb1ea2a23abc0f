/*
 * Draws a bitmap inline as a square as tall and wide as the current text size, replacing the
 * spanned characters. getSize reserves that width and deepens the line's ascent so the square
 * fits, and draw scales the whole bitmap into the square using the paint set up once in the
 * constructor, with an optional color tint.
 */
package markdown.spans;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

import spancore.MarkdownSpan;

/**
 * A {@link ReplacementSpan} that renders a given Bitmap as an inline icon.
 */
public final class ImageSpan extends ReplacementSpan implements MarkdownSpan {

    public final Bitmap bitmap;

    public final Paint paint;

    public ImageSpan(final Bitmap bitmap, final Integer tint) {
        this.bitmap = bitmap;
        // Anti-aliasing (1) + bitmap filtering (2)
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Alpha 204 of 255 draws the icon at about 80% opacity.
        this.paint.setAlpha(204);
        // Tint the bitmap with the given color if provided
        this.paint.setColorFilter(tint != null
                ? new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN)
                : null);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float textX, int top, int textY, int bottom, Paint textPaint) {
        float textSize = textPaint.getTextSize();
        // Square of the text size, its bottom on the descent line
        float baseline = textY + textPaint.getFontMetrics().descent;
        // The square sits on the descent line; e.g. textY 100, descent 5, size 40 spans 65..105
        // vertically and textX..textX+40 horizontally.
        RectF dst = new RectF(textX, baseline - textSize, textX + textSize, baseline);
        canvas.drawBitmap(bitmap, null, dst, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            // Ascent is negative, so min keeps whichever reaches higher: the font's own ascent or
            // the part of the square above the baseline, text size minus descent, rounded up.
            fm.ascent = Math.min(fm.ascent, -(int) Math.ceil(
                    paint.getTextSize() - paint.getFontMetrics().descent));
            fm.top = Math.min(fm.top, fm.ascent);
        }
        // The reserved width is the text size rounded up, matching the square drawn.
        return (int) Math.ceil(paint.getTextSize());
    }
}
