package text

object Ranges {
    /** Packs start into the high 32 bits and end into the low 32 bits. */
    @JvmStatic
    fun pack(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
