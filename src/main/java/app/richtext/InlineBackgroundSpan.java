/*
 * Draws a filled, bordered box with rounded corners behind a span, one line at a time. The line
 * where the span begins gets rounded left corners, the line where it ends gets rounded right
 * corners, and a line in between gets a plain band bordered only on top and bottom, so a wrapped
 * box reads as one shape. The span's horizontal extent is measured through measureOffset, and one
 * Path and one RectF per instance are reset and reused on every draw.
 */
package app.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;
import android.text.style.LineBackgroundSpan;

import kotlin.jvm.internal.Intrinsics;
import style.ColorScheme;
import style.StyleConfig;

public final class InlineBackgroundSpan implements LineBackgroundSpan {
    public final StyleConfig styleConfig;
    public final Path path;
    public final RectF bounds;

    public InlineBackgroundSpan(StyleConfig styleConfig) {
        Intrinsics.checkNotNullParameter(styleConfig, "styleConfig");
        this.styleConfig = styleConfig;
        this.bounds = new RectF();
        this.path = new Path();
    }

    /**
     * Returns the x offset of targetPos within the visible line. When the target sits at or before
     * the line start, it returns the leading indent instead of measuring.
     */
    public static float measureOffset(CharSequence staticRawLine, int intersectionStart, int intersectionEnd, int targetPos, Paint p, int indent) {
        if (targetPos <= intersectionStart) {
            return indent;
        }
        CharSequence subText = staticRawLine.subSequence(intersectionStart, intersectionEnd);
        TextPaint tp = null;
        if (p instanceof TextPaint) {
            tp = (TextPaint) p;
        }
        if (tp == null) {
            // StaticLayout needs a TextPaint, so a plain Paint is copied into one.
            tp = new TextPaint(p);
        }
        // The line is laid out alone, 10000 pixels wide so it does not wrap, and the offset is
        // read relative to the line start: span start 7 on a line starting at 3 asks for position
        // 4.
        Layout tempLayout = StaticLayout.Builder.obtain(subText, 0, subText.length(), tp, 10000).build();
        Intrinsics.checkNotNullExpressionValue(tempLayout, "build(...)");
        return tempLayout.getPrimaryHorizontal(targetPos - intersectionStart);
    }

    static {
        // All instances share these paints, and each draw sets their colors first.
        Paint fp = new Paint(Paint.ANTI_ALIAS_FLAG);
        fp.setStyle(Paint.Style.FILL);
        fillPaint = fp;
        Paint sp = new Paint(Paint.ANTI_ALIAS_FLAG);
        sp.setStyle(Paint.Style.STROKE);
        sp.setStrokeWidth(1.0f);
        sp.setStrokeJoin(Paint.Join.ROUND);
        sp.setStrokeCap(Paint.Cap.ROUND);
        strokePaint = sp;
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int intersectionStart, int intersectionEnd, int lineNum) {
        int leadingMargin;
        float startX;
        float endX;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(p, "p");
        Intrinsics.checkNotNullParameter(text, "text");
        // Only spanned text can report where this span starts and ends, so plain text draws
        // nothing.
        if (text instanceof Spanned spanned) {
            int spanStart = spanned.getSpanStart(this);
            int spanEnd = spanned.getSpanEnd(this);
            // A negative start means the span is not attached to this text, and an empty span has
            // nothing to cover.
            if (spanStart < 0 || spanStart >= spanEnd) {
                return;
            }
            // The span begins on this line when its start is not before the line start, and it
            // ends here when its end is not after the line end. Both hold when it fits on one
            // line.
            boolean isLineStart = spanStart >= intersectionStart;
            boolean isLineEnd = spanEnd <= intersectionEnd;
            // Keep the background off the extra height added after a line break.
            if (intersectionEnd > 0 && intersectionEnd <= spanned.length() && spanned.charAt(intersectionEnd - 1) == '\n') {
                // Only a BlankLineHeightSpan that ends exactly at this line's newline shrinks the
                // box, and only when content follows, as only then it adds height. Other lines keep
                // their full height.
                for (BlankLineHeightSpan blankSpan : spanned.getSpans(intersectionEnd - 1, intersectionEnd, BlankLineHeightSpan.class)) {
                    if (spanned.getSpanEnd(blankSpan) == intersectionEnd && BlankLineHeightSpan.hasContentAt(intersectionEnd, spanned)) {
                        bottom -= (int) blankSpan.extraHeight;
                    }
                }
            }
            if (intersectionStart >= spanned.length()) {
                leadingMargin = 0;
            } else {
                // Leading margins of every LeadingMarginSpan at the line's first character are
                // summed, so the box starts after any indent. A line start at or past the text end
                // has none.
                LeadingMarginSpan[] leadingMarginSpanArr = spanned.getSpans(intersectionStart, intersectionStart + 1, LeadingMarginSpan.class);
                int indent = 0;
                for (LeadingMarginSpan span : leadingMarginSpanArr) {
                    indent += span.getLeadingMargin(false);
                }
                leadingMargin = indent;
            }
            if (isLineStart) {
                startX = measureOffset(text, intersectionStart, intersectionEnd, spanStart, p, leadingMargin) + left;
            } else {
                startX = (float) left + leadingMargin;
            }
            if (isLineEnd) {
                endX = measureOffset(text, intersectionStart, intersectionEnd, spanEnd, p, leadingMargin) + left;
            } else {
                endX = right;
            }
            // Ordering the two edges keeps the rectangle valid when the end measures left of the
            // start, as in right-to-left text.
            float finalLeft = Math.min(startX, endX);
            float finalRight = Math.max(startX, endX);
            float radius = 6.0f;

            RectF currentRect = this.bounds;
            currentRect.set(finalLeft, top, finalRight, bottom);
            ColorScheme colors = this.styleConfig.colors();
            Paint fill = fillPaint;
            fill.setColor(colors.backgroundColor);
            Paint stroke = strokePaint;
            stroke.setColor(colors.borderColor);
            float[] rad;
            // The array holds x and y radii per corner in the order top-left, top-right,
            // bottom-right, bottom-left, so the start line rounds only its left corners and the
            // end line only its right ones.
            if (isLineStart && isLineEnd) {
                rad = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            } else if (isLineStart) {
                rad = new float[]{radius, radius, 0.0f, 0.0f, 0.0f, 0.0f, radius, radius};
            } else if (isLineEnd) {
                rad = new float[]{0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f};
            } else {
                rad = new float[]{0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f};
            }
            Path outline = this.path;
            outline.reset();
            outline.addRoundRect(currentRect, rad, Path.Direction.CW);
            // The fill uses the full shape; the border is drawn separately so it can leave open
            // the side where the box continues on another line.
            canvas.drawPath(outline, fill);
            // A span that both begins and ends on this line gets the closed rounded outline as its
            // border.
            if (isLineStart && isLineEnd) {
                canvas.drawPath(outline, stroke);
                return;
            }
            // The path is rebuilt as an open outline in which quadratic curves, with the corner as
            // control point, trace the rounded corners; the edge facing the continuation is never
            // stroked.
            outline.reset();
            if (isLineStart) {
                outline.moveTo(currentRect.right, currentRect.top);
                outline.lineTo(currentRect.left + radius, currentRect.top);
                outline.quadTo(currentRect.left, currentRect.top, currentRect.left, currentRect.top + radius);
                outline.lineTo(currentRect.left, currentRect.bottom - radius);
                outline.quadTo(currentRect.left, currentRect.bottom, currentRect.left + radius, currentRect.bottom);
                outline.lineTo(currentRect.right, currentRect.bottom);
            } else if (isLineEnd) {
                outline.moveTo(currentRect.left, currentRect.top);
                outline.lineTo(currentRect.right - radius, currentRect.top);
                outline.quadTo(currentRect.right, currentRect.top, currentRect.right, currentRect.top + radius);
                outline.lineTo(currentRect.right, currentRect.bottom - radius);
                outline.quadTo(currentRect.right, currentRect.bottom, currentRect.right - radius, currentRect.bottom);
                outline.lineTo(currentRect.left, currentRect.bottom);
            } else {
                // Middle lines get two separate strokes, top and bottom, with no side edges.
                outline.moveTo(currentRect.left, currentRect.top);
                outline.lineTo(currentRect.right, currentRect.top);
                outline.moveTo(currentRect.left, currentRect.bottom);
                outline.lineTo(currentRect.right, currentRect.bottom);
            }
            canvas.drawPath(outline, stroke);
        }
    }

    public static final Paint fillPaint;
    public static final Paint strokePaint;
}
