// Stands in for Compose's androidx.compose.ui.node.NodeCoordinator (obfuscated members): a node's place in the layout, with its bounds in the window.
package androidx.compose.ui.node

import geometry.Digest
import modifiers.ModifierNode

open class NodeCoordinator(@JvmField val node: ModifierNode, @JvmField val bounds: Digest) {
    /** The node at the end of this coordinator's chain. */
    fun a1(): ModifierNode = node

    /** The bounds of [other] relative to this coordinator. */
    fun C(other: NodeCoordinator, clipBounds: Boolean): Digest =
        other.bounds.combine(Digest(-bounds.left, -bounds.top, -bounds.left, -bounds.top))
}
