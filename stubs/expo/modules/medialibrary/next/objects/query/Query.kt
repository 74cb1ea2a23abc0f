// Stands in for expo-media-library's expo.modules.medialibrary.next.objects.query.Query (obfuscated members): what JavaScript's query holds (selections, their arguments, sort orders, limit, offset), the resolver it runs through, and what each found URI becomes.
package expo.modules.medialibrary.next.objects.query

import android.content.ContentResolver
import android.net.Uri
import expo.modules.medialibrary.next.records.SortDescriptor

class Query(
    @JvmField val o0: List<String>,
    @JvmField val p0: List<String>,
    @JvmField val q0: List<SortDescriptor>,
    @JvmField val r0: Int?,
    @JvmField val s0: Int?,
    @JvmField val Z: ContentResolver,
    @JvmField val X: Factory,
) {
    /** Makes the object a found URI stands for. */
    fun interface Factory {
        fun b(uri: Uri): Any?
    }
}
