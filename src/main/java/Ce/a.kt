package Ce

/**
 * Maps a stored number to its value.
 */
object a {
    @JvmStatic
    fun a(code: Int): Any = code
}
