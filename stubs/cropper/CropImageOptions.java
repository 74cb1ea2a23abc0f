/* Stand-in for the Android Image Cropper's CropImageOptions: the constructor the crop contract calls (defaults mask last) and the fields it sets afterwards. */
package cropper;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class CropImageOptions implements Parcelable {
    public Bitmap.CompressFormat outputCompressFormat;
    public int outputCompressQuality = 90;
    public Uri customOutputUri;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public boolean fixAspectRatio;
    public float cropPaddingRatio = 0.1f;
    public CropShapeType cropShape = CropShapeType.RECTANGLE;

    /**
     * The body ignores every argument, so each field keeps its initializer above until the caller
     * sets it, whereas the library's constructor stores its arguments into these fields.
     */
    public CropImageOptions(Object a1, Object a2, float a3, float a4, float a5, Object a6, Object a7, boolean a8,
            boolean a9, boolean a10, boolean a11, boolean a12, boolean a13, int a14, float a15, boolean a16, int a17,
            int a18, float a19, int a20, float a21, float a22, float a23, int a24, int a25, float a26, int a27,
            int a28, int a29, int a30, int a31, int a32, int a33, int a34, boolean a35, boolean a36, float a37,
            int a38, Object a39, int a40, int a41, int defaultsMask) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(outputCompressFormat == null ? null : outputCompressFormat.name());
        dest.writeInt(outputCompressQuality);
        dest.writeParcelable(customOutputUri, flags);
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(fixAspectRatio ? 1 : 0);
        dest.writeFloat(cropPaddingRatio);
        dest.writeString(cropShape.name());
    }
}
