/*
 * Wraps a single PendingIntent and writes it into a Parcel as field 1 of a safe-parcel object,
 * between an opened and a closed object header.
 */
package app.parcel;

import app.db.support.ParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.ParcelableCreator;

import safeparcel.AbstractSafeParcelable;

public final class PendingIntentParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new ParcelableCreator(28);
    public final PendingIntent pendingIntent;

    public PendingIntentParcelable(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The incoming write flags are passed on, so the nested PendingIntent is written with the
        // same flags as this object.
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
