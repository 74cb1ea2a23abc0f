package Be

import android.content.ContentResolver

/** The event repository: writes events and their alarms through [resolver]. */
class d_2(@JvmField val resolver: ContentResolver) {
    companion object {
        @JvmStatic
        fun a(repository: d_2): ContentResolver = repository.resolver
    }
}
