package blocks;

import android.graphics.Canvas;
import android.graphics.Paint;

import spancore.MarkdownSpan;

/**
 * An item of an ordered list: indents it and draws its number, as "N.", right-aligned in the
 * margin.
 */
public final class OrderedListSpan extends ListMarkerSpan implements MarkdownSpan {
    public final float scale;
    public final int level;
    public final int number;

    public OrderedListSpan(float scale, int level, int number) {
        this.scale = scale;
        this.level = level;
        this.number = number;
    }

    @Override
    float scale() {
        return scale;
    }

    @Override
    void drawMarker(Canvas c, Paint p, float left, float right, int baseline) {
        String marker = number + ".";
        c.drawText(marker, right - p.getTextSize() / 4f - p.measureText(marker), baseline, p);
    }
}
