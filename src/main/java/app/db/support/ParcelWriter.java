package app.db.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes fields in the safe-parcel layout: each field is an int header holding the field id in
 * its low 16 bits and the size in its high 16 bits, or 0xFFFF there and the size in a second int.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the header of a field of known size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** Starts a field whose size is filled in by {@link #finishObjectHeader}; returns its start. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes value as field id; a null value writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }
}
