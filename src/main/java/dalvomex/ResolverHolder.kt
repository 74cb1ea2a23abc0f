package dalvomex

import android.content.ContentResolver
import android.provider.CalendarContract

/** The resolver of the calendar queries, and the reminder columns they read. */
internal class ResolverHolder(val resolver: ContentResolver) {
    companion object {
        val projection = arrayOf(
            CalendarContract.Reminders._ID,
            CalendarContract.Reminders.MINUTES,
            CalendarContract.Reminders.METHOD,
        )
    }
}
