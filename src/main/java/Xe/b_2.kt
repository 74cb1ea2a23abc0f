package Xe

import android.content.ContentResolver

/** The reminder repository: its resolver. */
class b_2(@JvmField val a: ContentResolver)
