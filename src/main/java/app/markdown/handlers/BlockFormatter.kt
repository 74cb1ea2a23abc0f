package app.markdown.handlers

import app.markdown.blocks.BlockRange

/** Formats one kind of block; null when it gives nothing. */
fun interface BlockFormatter {
    fun format(block: BlockRange): String?
}
