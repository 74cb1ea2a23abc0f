/* Stand-in for Compose's MultiParagraph under its short name: d gives the line of a character. */
package u2

class o_2(private val lines: IntArray) {
    fun d(offset: Int): Int = lines[offset]
}
