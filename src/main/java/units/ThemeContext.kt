package units

/**
 * Converts dp to pixels at the theme's display density.
 */
class ThemeContext(@JvmField val density: Float) {
    fun convert(dp: Int): Float = dp * density
}
