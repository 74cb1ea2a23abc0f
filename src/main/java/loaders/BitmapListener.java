package loaders;

import android.graphics.Bitmap;

/**
 * Told once when a bitmap has loaded or failed to.
 */
public interface BitmapListener {
    void onBitmapLoaded(Bitmap bitmap);

    void onFailure(Exception exception);
}
