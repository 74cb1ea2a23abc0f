package Be

import android.content.ContentResolver

/** The event repository: writes events and their alarms through [resolver]. */
class EventRepository(@JvmField val resolver: ContentResolver) {
    companion object {
        @JvmStatic
        fun resolverOf(repository: EventRepository): ContentResolver = repository.resolver
    }
}
