package formatting

/**
 * Number text for byte ranges.
 */
object Numbers {
    /** The number as text, or "" for Int.MAX_VALUE, which stands for "to the end". */
    @JvmStatic
    fun format(value: Int): String = if (value == Int.MAX_VALUE) "" else value.toString()
}
