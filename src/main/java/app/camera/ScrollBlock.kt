package app.camera

import app.scroll.ScrollState

/**
 * The block a scroll to an item runs: it puts [index] first, with no offset, so the next layout
 * starts there.
 */
class ScrollBlock(
    private val state: ScrollState,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        state.anchor.index.intValue = index
        state.anchor.offset.intValue = 0
    }
}
