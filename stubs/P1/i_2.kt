/* Stand-in for Compose's Path under its short name, over the platform Path: l translates it. */
package P1

import android.graphics.Path

class i_2 {
    @JvmField
    val path = Path()

    /** Translates by the packed offset (x high 32 bits, y low, as float bits). */
    fun l(offset: Long) = path.offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
}
