package transforms;

import android.graphics.Bitmap;

/**
 * Turns a bitmap into another.
 */
public interface BitmapTransformer {
    Bitmap transform(Bitmap bitmap);
}
