// Stands in for expo-media-library's expo.modules.medialibrary.next.objects.query.Query (obfuscated members): where to query, the filter, sort and limit, and what each found URI becomes.
package expo.modules.medialibrary.next.objects.query

import android.content.ContentResolver
import android.net.Uri

class Query(
    @JvmField val o0: ContentResolver,
    @JvmField val p0: Uri,
    @JvmField val q0: String?,
    @JvmField val r0: Array<String>?,
    @JvmField val s0: Int?,
    @JvmField val Z: String?,
    @JvmField val X: Factory,
) {
    /** Makes the object a found URI stands for. */
    fun interface Factory {
        fun b(uri: Uri): Any?
    }
}
