package Ve

import android.content.ContentResolver

/** The event repository: its resolver. */
class EventRepository(@JvmField val resolver: ContentResolver)
