/*
 * Uses the same layout as BoolIntParcelable but in the opposite order. The int is written as field
 * 1 and the flag as field 2, each behind its own field header, all inside one object header that
 * is closed at the end.
 */
package app.parcel;

import app.db.support.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.ParcelableCreator;

import safeparcel.AbstractSafeParcelable;

public final class IntBoolParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntBoolParcelable> CREATOR = new ParcelableCreator(29);
    public final int value;
    public final boolean flag;

    public IntBoolParcelable(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.value);
        ParcelWriter.writeHeader(parcel, 2, 4);
        // The flag goes out as an int, 1 for true and 0 for false, so a reader must map it back to
        // a boolean.
        parcel.writeInt(this.flag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
