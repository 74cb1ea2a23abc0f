package app.text

/**
 * Splits text at any of the given delimiters, keeping empty parts.
 */
object TextSplitter {
    @JvmStatic
    fun split(text: String, delimiters: CharArray): List<String> = text.split(*delimiters)
}
