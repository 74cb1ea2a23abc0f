package activity

/**
 * An activity of the React bridge that may have a back handler.
 */
interface ActivityWithBridge {
    fun backHandler(): BackHandler?

    fun interface BackHandler {
        /** Handles a back press. */
        fun dispatch()
    }
}
