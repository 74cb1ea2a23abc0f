package app.ui.dispatch

/** Dispatches a pager's scroll requests to [scrollTarget]. */
interface PagerDispatcher {
    val scrollTarget: Target

    interface Target {
        suspend fun scrollToIndex(index: Int)
    }
}
