package text

/**
 * Something with a length.
 */
fun interface LengthSource {
    fun length(): Int
}
