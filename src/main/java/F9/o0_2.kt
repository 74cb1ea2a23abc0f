package F9

import android.database.Cursor
import rh.g_2

object o0_2 {
    /** The id and media type columns of the cursor. */
    @JvmStatic
    fun a(cursor: Cursor): g_2 = g_2(cursor.getColumnIndexOrThrow("_id"), cursor.getColumnIndexOrThrow("media_type"))
}
