// Stands in for expo-media-library's next Asset (obfuscated members): X holds the asset's MediaStore content URI.
package expo.modules.medialibrary.next.objects.asset

import android.net.Uri

class Asset(contentUri: Uri) {
    @JvmField val X = Ref(contentUri)

    class Ref(private val contentUri: Uri) {
        /** The content URI. */
        fun k(): Uri = contentUri
    }
}
