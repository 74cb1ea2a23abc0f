package app.jobs

import androidx.compose.ui.node.NodeCoordinator
import filehash.DigestModifierNode
import kotlin.coroutines.Continuation
import providers.DigestProvider

/**
 * The coroutine body that works out the requested bounds of a node (kind 1).
 */
class TaskLambda(
    @JvmField val node: DigestModifierNode,
    @JvmField val coordinator: NodeCoordinator,
    @JvmField val provider: DigestProvider,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /** The bounds, when the node could give them. */
    @JvmField
    var bounds: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        bounds = DigestModifierNode.computeBounds(node, coordinator, provider)
        return Unit
    }
}
