package app.node.measure

import kotlinx.coroutines.CoroutineScope

/** Hosts a pager node; [attachedNode] is null while the node is detached. */
class PagerHost {
    @JvmField var attachedNode: Node? = null

    /** The node's work for a one-page step, run in a scope of its own. */
    interface Node {
        suspend fun step(scope: CoroutineScope)
    }
}
