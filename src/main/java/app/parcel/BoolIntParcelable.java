/*
 * Holds a boolean and an int that never change after construction. It writes itself into a Parcel
 * as one safe-parcel object, with field 1 holding the flag and field 2 holding the int.
 */
package app.parcel;

import app.db.support.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.ParcelableCreator;

import safeparcel.AbstractSafeParcelable;

public final class BoolIntParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BoolIntParcelable> CREATOR = new ParcelableCreator(27);
    public final boolean flag;
    public final int value;

    public BoolIntParcelable(boolean flag, int value) {
        this.flag = flag;
        this.value = value;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned position must be passed to finishObjectHeader after the last field is
        // written, so any new field belongs between these two calls.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // The boolean is stored as an int, 1 for true and 0 for false.
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
