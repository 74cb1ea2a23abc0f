/* Stand-in for Compose text's TextRange companion, renamed: INITIAL is the empty range at 0. */
package textlayout

object TextRangeSupport {
    @JvmField
    val INITIAL = 0
}
