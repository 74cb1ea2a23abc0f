package dismiss

/**
 * A sheet that can be dismissed: its sheet state, the callback run on dismiss, and whether it is
 * active; refresh() redraws it.
 */
interface DismissState {
    val sheetState: Any?

    val onDismiss: Any?

    var active: Boolean

    fun refresh()
}
