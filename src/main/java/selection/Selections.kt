package selection

/**
 * Text selections packed in a Long: start in the high half, end in the low half.
 */
object Selections {
    @JvmStatic
    fun range(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)
}

object SelectionDefaults {
    /** The collapsed selection at 0. */
    @JvmField
    val EMPTY: Long = 0L
}
