package Vi

import kotlin.math.roundToInt

/** Kotlin's float rounding under its short name. */
object a {
    @JvmStatic
    fun c(value: Float): Int = value.roundToInt()
}
