/* Stand-in for Compose's TextLayoutResult under its short name: its input (a_2), lines (b) and each character's box. */
package u2

class L_2(@JvmField val a_2: Input, @JvmField val b: o_2, private val boxes: List<O1.b_2>) {
    /** The layout input: a_2 is the text. */
    class Input(@JvmField val a_2: g_2)

    /** The path covering the characters from [start] to [end] (exclusive). */
    fun i(start: Int, end: Int): P1.i_2 = P1.i_2().apply {
        for (box in boxes.subList(start, end)) path.addRect(box.a, box.b, box.c, box.d, android.graphics.Path.Direction.CW)
    }

    fun b(offset: Int): O1.b_2 = boxes[offset]
}
