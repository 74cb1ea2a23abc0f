package spoiler;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.widget.TextView;

import app.richtext.StyleCacheSpan;

/**
 * Covers the hidden spoiler spans of a text view. The overlay exists once a hidden span has been
 * drawn; until then a reveal needs no animation.
 */
public final class SpoilerOverlayDrawer {
    public final TextView view;
    public final SpoilerRevealAnimator animator;
    public SpoilerOverlay overlay;

    public SpoilerOverlayDrawer(TextView view) {
        this.view = view;
        this.animator = new SpoilerRevealAnimator(view);
    }

    public SpoilerOverlay currentOverlay() {
        return overlay;
    }

    /** Fills each line part of every span not yet revealed, fading those being revealed. */
    public void draw(Canvas canvas) {
        Layout layout = view.getLayout();
        if (layout == null || !(view.getText() instanceof Spanned)) {
            return;
        }
        Spanned text = (Spanned) view.getText();
        for (StyleCacheSpan span : text.getSpans(0, text.length(), StyleCacheSpan.class)) {
            if (span.hasBold) {
                continue;
            }
            if (overlay == null) {
                overlay = new SpoilerOverlay(view.getCurrentTextColor());
            }
            Float cover = overlay.cover.get(span);
            overlay.paint.setAlpha((int) (255 * (cover != null ? cover : 1f)));
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            for (int line = layout.getLineForOffset(start); line <= layout.getLineForOffset(end); line++) {
                float left = line == layout.getLineForOffset(start) ? layout.getPrimaryHorizontal(start) : layout.getLineLeft(line);
                float right = line == layout.getLineForOffset(end) ? layout.getPrimaryHorizontal(end) : layout.getLineRight(line);
                canvas.drawRect(view.getTotalPaddingLeft() + left, view.getTotalPaddingTop() + layout.getLineTop(line),
                        view.getTotalPaddingLeft() + right, view.getTotalPaddingTop() + layout.getLineBottom(line), overlay.paint);
            }
        }
    }
}
