package nodes

import androidx.compose.ui.node.NodeCoordinator
import layout.AttachScope
import modifiers.ModifierNode

/**
 * Told when its node is attached to an owner.
 */
interface AttachListener {
    fun onAttach(owner: AttachScope)
}

object NodeTraversal {
    /** The node's coordinator; throws when the node is not laid out. */
    @JvmStatic
    fun requireCoordinator(node: ModifierNode): NodeCoordinator = checkNotNull(node.coordinator) { "Node is not laid out" }
}
