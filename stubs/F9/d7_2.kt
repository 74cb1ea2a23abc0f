/* Stand-in for Compose UI's Color-from-android.graphics.Color helper under its short name. */
package F9

import android.graphics.Color

object d7_2 {
    /** The Compose color of [color] (its ARGB in the high 32 bits), null for none. */
    @JvmStatic
    fun b(color: Color?): P1.t_2? = color?.let { P1.t_2((it.toArgb().toLong() and 0xffffffffL) shl 32) }
}
