package app.jobs

import androidx.compose.ui.node.NodeCoordinator
import filehash.DigestModifierNode
import kotlin.coroutines.Continuation
import providers.DigestProvider

/**
 * Coroutine bodies picked by kind: kind 1 works out the requested bounds of a node (node,
 * coordinator, provider); kind 15 runs its third value, an invalidation, once.
 */
class TaskLambda(
    @JvmField val node: Any?,
    @JvmField val coordinator: Any?,
    @JvmField val provider: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /** The bounds, when the node could give them. */
    @JvmField
    var bounds: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 15) {
            (provider as Runnable).run()
        } else {
            bounds = DigestModifierNode.computeBounds(node as DigestModifierNode, coordinator as NodeCoordinator, provider as DigestProvider)
        }
        return Unit
    }
}
