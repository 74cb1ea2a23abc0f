package com.google.android.material.datepicker;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.BoolIntParcelable;
import app.parcel.IntBoolParcelable;
import app.parcel.PendingIntentParcelable;

/**
 * Reads the safe-parcel records of app.parcel back; kind picks the record: 27 BoolIntParcelable,
 * 28 PendingIntentParcelable, other kinds IntBoolParcelable. Unknown field ids are skipped.
 */
@SuppressWarnings("unchecked")
public final class ParcelableCreator<T> implements Parcelable.Creator<T> {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    /** The size of the field whose header is h: the high 16 bits, or the next int when they are 0xFFFF. */
    private static int sizeOf(Parcel parcel, int h) {
        return (h >>> 16) == 0xFFFF ? parcel.readInt() : h >>> 16;
    }

    @Override
    public T createFromParcel(Parcel parcel) {
        int end = sizeOf(parcel, parcel.readInt()) + parcel.dataPosition();
        int first = 0;
        boolean second = false;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int h = parcel.readInt();
            int size = sizeOf(parcel, h);
            int start = parcel.dataPosition();
            int id = h & 0xFFFF;
            if (this.kind == 28 && id == 1) {
                pendingIntent = PendingIntent.CREATOR.createFromParcel(parcel);
            } else if (id == 1 || id == 2) {
                int value = parcel.readInt();
                // The boolean field is 1 for BoolInt and 2 for IntBool.
                if ((id == 1) == (this.kind == 27)) {
                    second = value != 0;
                } else {
                    first = value;
                }
            }
            parcel.setDataPosition(start + size);
        }
        switch (this.kind) {
            case 27:
                return (T) new BoolIntParcelable(second, first);
            case 28:
                return (T) new PendingIntentParcelable(pendingIntent);
            default:
                return (T) new IntBoolParcelable(first, second);
        }
    }

    @Override
    public T[] newArray(int size) {
        switch (this.kind) {
            case 27:
                return (T[]) new BoolIntParcelable[size];
            case 28:
                return (T[]) new PendingIntentParcelable[size];
            default:
                return (T[]) new IntBoolParcelable[size];
        }
    }
}
