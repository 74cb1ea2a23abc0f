package app.graphics

/**
 * Colour helpers.
 */
object Colors {
    /** An ARGB colour as a 32-bit int. */
    @JvmStatic
    fun fromArgb(argb: Int): Int = argb
}
