/*
 * A parcelable request holding one string. writeToParcel writes only that string, and a null value
 * is written as a null string.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request sent to a Play services interface.
 */
public final class Payload implements Parcelable {
    public final String value;

    public Payload(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}
