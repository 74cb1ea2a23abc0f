package G9

import android.content.Context

/** Room's entry point. */
object M4_2 {
    /** A builder of the database [klass] in the file [name]. */
    @JvmStatic
    fun a(context: Context, klass: Class<out androidx.room.RoomDatabase>, name: String) = f4.q_2(context, klass, name)
}
