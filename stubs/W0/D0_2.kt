/* Stand-in for Compose foundation's text link scope under its short name: the text (b) and its layout state (a). */
package W0

class D0_2(@JvmField val a: s1.j0_2, @JvmField val b: u2.g_2?) {
    companion object {
        /** The part of [span] inside the laid-out text; null when it starts past the end. */
        @JvmStatic
        fun c(span: u2.e_2, layout: u2.L_2): u2.e_2? {
            val length = layout.a_2.a_2.text.length
            return if (span.b < length) u2.e_2(span.a_2, span.b, minOf(span.c, length)) else null
        }
    }
}
