/*
 * Carries one captured picture's bytes along with the promise, options, mirror flag, file and
 * listener that go with it, and turns the bytes into a Bitmap. decodeOriented rotates by the EXIF
 * orientation code and flips horizontally when mirror is set. When options.getExif() is true, the
 * bytes are instead decoded as they are.
 */
package app.camera3;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import expo.modules.camera.PictureOptions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import expo.modules.kotlin.Promise;

public final class CapturedPicture {
    public final byte[] data;
    public final Promise promise;
    public final PictureOptions options;
    public final boolean mirror;
    public final Hg.b_2 runtimeContext;
    public final File file;
    public final PictureResultListener callback;

    public CapturedPicture(byte[] data, Promise promise, PictureOptions options, boolean mirror, Hg.b_2 runtimeContext, File file, PictureResultListener callback) {
        Intrinsics.checkNotNullParameter(promise, "promise");
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(runtimeContext, "runtimeContext");
        this.data = data;
        this.promise = promise;
        this.options = options;
        this.mirror = mirror;
        this.runtimeContext = runtimeContext;
        this.file = file;
        this.callback = callback;
    }

    public final Bitmap decodeOriented(byte[] data, int orientation, PictureOptions options, BitmapFactory.Options inOptions) {
        android.graphics.Matrix matrix;
        Bitmap bitmap;
        if (!options.getExif()) {
            int rotation = 0;
            // EXIF codes 3 and 4 map to 180 degrees, 5 and 6 to 90, and 7 and 8 to 270. The flip
            // carried by codes 2, 4, 5 and 7 is not applied, and any other code means no rotation.
            switch (orientation) {
                case 3:
                case 4:
                    rotation = 180;
                    break;
                case 5:
                case 6:
                    rotation = 90;
                    break;
                case 7:
                case 8:
                    rotation = 270;
                    break;
            }
            Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, data.length, inOptions);
            boolean mirror = this.mirror;
            if (rotation == 0 && !mirror) {
                Intrinsics.checkNotNull(decoded);
                return decoded;
            }
            matrix = new android.graphics.Matrix();
            matrix.postRotate(rotation);
            if (mirror) {
                // postScale follows postRotate, so the flip is applied after rotating: orientation
                // 6 with mirror set turns 90 degrees, then mirrors left to right.
                matrix.postScale(-1.0F, 1.0F);
            }
            try {
                Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
                Intrinsics.checkNotNullExpressionValue(rotated, "createBitmap(...)");
                // createBitmap can hand back the same object, so the source is recycled only when
                // a new bitmap was made.
                if (rotated.equals(decoded) || decoded.isRecycled()) return rotated;
                decoded.recycle();
                return rotated;
            } catch (OutOfMemoryError e) {
                Intrinsics.checkNotNull(decoded);
                return decoded;
            }
        }
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, inOptions);
        Intrinsics.checkNotNull(bitmap);
        return bitmap;
    }
}
