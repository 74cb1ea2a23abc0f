package app.painter;

import android.graphics.Rect;

import app.animation.Pool;
import app.core.MetricsHub;

/**
 * Paints an animation's frames into bounds, drawing from the shared pool.
 */
public final class Painter {
    public final Pool pool;
    public final MetricsHub metricsHub;
    public final Rect bounds;
    public final boolean downscale;

    public Painter(Pool pool, MetricsHub metricsHub, Rect bounds, boolean downscale) {
        this.pool = pool;
        this.metricsHub = metricsHub;
        this.bounds = bounds;
        this.downscale = downscale;
    }
}
