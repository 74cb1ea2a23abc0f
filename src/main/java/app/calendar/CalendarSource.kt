package app.calendar

import android.content.ContentResolver

/**
 * Where calendar reads and writes go.
 */
class CalendarSource(@JvmField val contentResolver: ContentResolver) {
    companion object {
        @JvmStatic
        fun resolverOf(source: CalendarSource): ContentResolver = source.contentResolver
    }
}
