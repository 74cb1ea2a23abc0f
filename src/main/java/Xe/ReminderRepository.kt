package Xe

import android.content.ContentResolver

/** The reminder repository: its resolver. */
class ReminderRepository(@JvmField val resolver: ContentResolver)
