/* Stand-in for Compose's TextLayoutResult: its input, its multi-paragraph (lines) and each character's box. */
package u2

class TextLayoutResult(@JvmField val layoutInput: Input, @JvmField val multiParagraph: MultiParagraph, private val boxes: List<O1.Rect>) {
    /** The layout input: its text. */
    class Input(@JvmField val text: g_2)

    /** The path covering the characters from [start] to [end] (exclusive). */
    fun getPathForRange(start: Int, end: Int): P1.Path = P1.Path().apply {
        for (box in boxes.subList(start, end)) path.addRect(box.left, box.top, box.right, box.bottom, android.graphics.Path.Direction.CW)
    }

    fun getBoundingBox(offset: Int): O1.Rect = boxes[offset]
}
