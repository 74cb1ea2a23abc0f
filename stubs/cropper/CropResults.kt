/* Stand-ins for the Android Image Cropper's crop result (CropResult, read back from the result intent: the saved uri or the error) and crop shape. */
package cropper

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class CropResult(@JvmField val resultUri: Uri?, @JvmField val error: Exception? = null) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(resultUri, flags)
        dest.writeSerializable(error)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropResult> {
            override fun createFromParcel(source: Parcel) = CropResult(
                source.readParcelable(Uri::class.java.classLoader, Uri::class.java),
                source.readSerializable(Exception::class.java.classLoader, Exception::class.java)
            )

            override fun newArray(size: Int) = arrayOfNulls<CropResult>(size)
        }
    }
}

enum class CropShapeType { RECTANGLE, OVAL }
