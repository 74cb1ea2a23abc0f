/* Stand-in for Compose foundation's text link scope under its short name: the text (b) and its layout state (a). */
package W0

class D0_2(@JvmField val a: s1.j0_2, @JvmField val b: u2.g_2?) {
    companion object {
        /** The part of [span] inside the laid-out text; null when it starts past the end. */
        @JvmStatic
        fun c(span: u2.Range, layout: u2.TextLayoutResult): u2.Range? {
            val length = layout.layoutInput.text.text.length
            return if (span.start < length) u2.Range(span.item, span.start, minOf(span.end, length)) else null
        }
    }
}
