package app.ui.dispatch

import app.semantics.CollectionInfo

/** What a lazy layout's semantics read from its scroll state, and its scroll-to-item action. */
interface ScrollSource {
    fun viewportSize(): Int

    fun scrollOffset(): Float

    fun visibleSize(): Int

    fun maxScrollOffset(): Float

    fun collectionInfo(): CollectionInfo

    suspend fun scrollToItem(index: Int): Any?
}
