package ui.text;

import android.graphics.Bitmap;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Bitmaps of inline images, by size, corner radius, url and resize mode.
 */
public final class ImageCache {
    public static final ConcurrentHashMap<String, Bitmap> bitmaps = new ConcurrentHashMap<>();

    private ImageCache() {
    }

    public static String keyFor(int width, int height, int borderRadius, String url, String resizeMode) {
        return url + "|" + width + "x" + height + "|" + borderRadius + "|" + resizeMode;
    }
}
