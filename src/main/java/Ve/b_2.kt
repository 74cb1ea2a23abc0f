package Ve

import android.content.ContentResolver

/** The event repository: its resolver. */
class b_2(@JvmField val a: ContentResolver)
