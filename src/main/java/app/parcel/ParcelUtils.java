package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes optional parcelables: 1 then the value, or 0 for null.
 */
public final class ParcelUtils {
    public static final int FLAGS = 0;

    private ParcelUtils() {
    }

    public static void writeValue(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        value.writeToParcel(parcel, FLAGS);
    }
}
