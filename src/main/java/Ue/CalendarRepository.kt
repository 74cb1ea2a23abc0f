package Ue

import android.content.ContentResolver

/** The calendar repository: its resolver. */
class CalendarRepository(@JvmField val resolver: ContentResolver)
