package blocks;

import android.graphics.Canvas;
import android.graphics.Paint;

import spancore.MarkdownSpan;

/**
 * An item of a bullet list: indents it and draws its bullet, filled at even nesting levels and
 * hollow at odd ones.
 */
public final class BulletListSpan extends ListMarkerSpan implements MarkdownSpan {
    public final int level;
    public final float scale;

    public BulletListSpan(int level, float scale) {
        this.level = level;
        this.scale = scale;
    }

    @Override
    float scale() {
        return scale;
    }

    @Override
    void drawMarker(Canvas c, Paint p, float left, float right, int baseline) {
        Paint.Style saved = p.getStyle();
        p.setStyle(level % 2 == 0 ? Paint.Style.FILL : Paint.Style.STROKE);
        float radius = p.getTextSize() / 6f;
        c.drawCircle((left + right) / 2f, baseline - p.getTextSize() / 3f, radius, p);
        p.setStyle(saved);
    }
}
