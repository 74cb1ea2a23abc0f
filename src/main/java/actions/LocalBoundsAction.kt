package actions

import androidx.compose.ui.node.NodeCoordinator
import filehash.DigestModifierNode
import providers.DigestProvider

/**
 * Gives the node's requested rectangle in the node's own coordinates (kind 5).
 */
class LocalBoundsAction(
    @JvmField val node: DigestModifierNode,
    @JvmField val coordinator: NodeCoordinator,
    @JvmField val provider: DigestProvider,
    @JvmField val kind: Int,
) : DigestProvider {
    override fun invoke(): Any? = DigestModifierNode.computeBounds(node, coordinator, provider)
}
