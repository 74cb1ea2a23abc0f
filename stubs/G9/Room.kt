/* Stand-ins for Room's database builder and React Native's soft exception logger, under their short names. */
package G9

import android.content.Context
import android.util.Log

/** Builds a database of class [klass], stored in the file [name] (in memory when null). */
class M4_2(private val context: Context, private val klass: Class<out f4.t_2>, private val name: String?) {
    /** Main-thread queries allowed. */
    @JvmField var p: Boolean = false

    /** Drop and recreate on a schema mismatch. */
    @JvmField var q_3: Boolean = false

    fun b(): f4.t_2 = klass.getDeclaredConstructor().newInstance().also { it.open(context, name, q_3) }

    companion object {
        @JvmStatic
        fun a(context: Context, klass: Class<out f4.t_2>, name: String?): M4_2 = M4_2(context, klass, name)
    }
}

object R2_2 {
    @JvmStatic
    fun a(context: Any?, message: String) {
        Log.w("ReactNative", message)
    }
}
