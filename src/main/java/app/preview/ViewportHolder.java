package app.preview;

import android.graphics.Rect;

/**
 * The preview's viewport: the crop rect of its surface.
 */
public final class ViewportHolder {
    public Rect cropRect;
}
