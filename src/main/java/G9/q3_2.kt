package G9

import android.content.res.Resources
import android.util.TypedValue

/**
 * Converts layout units to pixels.
 */
object q3_2 {
    /** Density-independent pixels to pixels, by the screen's display metrics. */
    @JvmStatic
    fun b(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
}
