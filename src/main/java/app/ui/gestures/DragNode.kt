package app.ui.gestures

/** A draggable node along [orientation]; [onDelta] takes each dispatched amount. */
class DragNode(@JvmField val orientation: DragAxis, private val reversed: Boolean, private val onDelta: (Float) -> Unit) {
    fun isReversed(): Boolean = reversed

    companion object {
        @JvmStatic
        fun dispatchDelta(node: DragNode, amount: Float) = node.onDelta(amount)
    }
}
