package Ue

import android.content.ContentResolver

/** The calendar repository: its resolver. */
class c_2(@JvmField val a: ContentResolver)
