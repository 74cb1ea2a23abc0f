/* Stand-in for Play services' AbstractSafeParcelable under its renamed package: a Parcelable written in the safe-parcel layout. */
package safeparcel

import android.os.Parcelable

abstract class AbstractSafeParcelable : Parcelable {
    override fun describeContents() = 0
}
