package app.functions

import app.anchors.AnchorDragScope

/** A drag over anchors. */
fun interface AnchoredDragAction {
    suspend fun drag(scope: AnchorDragScope, anchors: Any?): Any?
}
