package app.painter;

import android.graphics.Rect;

import app.core.MetricsHub;

/**
 * Makes a painter for an animation's frames.
 */
public interface PainterFactory {
    Painter createPainter(MetricsHub metricsHub, Rect bounds);
}
