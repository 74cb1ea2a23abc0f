/*
 * Wraps an editor so callers can reach its markdown formatter.
 */
package app.markdown

import app.markdown.format.MarkdownFormatter

/** A markdown editor's holder. */
class MarkdownHolder(@JvmField val editor: Editor) {
    interface Editor {
        val formatter: MarkdownFormatter
    }
}
