package compose

/** The Compose host view's pending layout pass. */
class ComposeHostView(@JvmField val measureAndLayoutDelegate: MeasureAndLayout) {
    @JvmField var measureAndLayoutPending = true
    var semanticsChecks = 0

    fun checkForSemanticsChanges() {
        semanticsChecks++
    }

    fun interface MeasureAndLayout {
        fun measureAndLayout(sendPointerUpdate: Boolean)
    }
}

/** An action waiting for its frame. */
fun interface PendingAction {
    fun perform()
}
