package app.richtext;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a block's decoration in the margin, from the edge x in direction dir at the baseline.
 */
public interface MarginDrawer {
    void drawMargin(Canvas canvas, Paint paint, int x, int dir, int baseline);
}
