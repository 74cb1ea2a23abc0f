/*
 * Renders a drawable into a new ARGB_8888 bitmap of the given size, clipped to the optional path,
 * then stores it in the shared ImageCache bitmap map. The map key is built from the fields of the
 * ImageCacheKey. All inputs are fixed at construction, and run uses only those.
 */
package app.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.Log;

import ui.text.ImageCache;

public final class ScaledImageCacheTask implements Runnable {
    public final int width;
    public final int height;
    public final Path clipPath;
    public final Drawable drawable;
    public final ImageCacheKey key;

    public ScaledImageCacheTask(int width, int height, Path clipPath, Drawable drawable, ImageCacheKey key) {
        this.width = width;
        this.height = height;
        this.clipPath = clipPath;
        this.drawable = drawable;
        this.key = key;
    }

    @Override
    public final void run() {
        int width = this.width;
        int height = this.height;
        Path clipPath = this.clipPath;
        Drawable drawable = this.drawable;
        ImageCacheKey key = this.key;
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas bmpCanvas = new Canvas(bitmap);
            if (clipPath != null) {
                // Restoring in finally removes the clip even if the draw throws.
                int saved = bmpCanvas.save();
                bmpCanvas.clipPath(clipPath);
                try {
                    drawable.draw(bmpCanvas);
                } finally {
                    bmpCanvas.restoreToCount(saved);
                }
            } else {
                drawable.draw(bmpCanvas);
            }
            ImageCache.bitmaps.put(ImageCache.keyFor(key.width, key.height, key.borderRadius, key.url, key.resizeMode), bitmap);
        } catch (OutOfMemoryError outOfMemoryError) {
            Log.e("ScaledImageDrawable", "OOM caching bitmap " + width + "x" + height);
        }
    }
}
