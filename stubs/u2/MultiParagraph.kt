/* Stand-in for Compose's MultiParagraph: getLineForOffset gives the line of a character. */
package u2

class MultiParagraph(private val lines: IntArray) {
    fun getLineForOffset(offset: Int): Int = lines[offset]
}
