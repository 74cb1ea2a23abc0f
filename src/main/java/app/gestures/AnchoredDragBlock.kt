package app.gestures

import app.anchors.DraggableAnchorState
import app.functions.AnchoredDragAction

/** Runs a drag action on a state with the anchors it is given; the last two arguments are not read. */
class AnchoredDragBlock(
    private val action: AnchoredDragAction,
    private val state: DraggableAnchorState,
    unused: Any?,
    kind: Int,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(anchors: Any?): Any? = action.drag(state.dragScope, anchors)
}
