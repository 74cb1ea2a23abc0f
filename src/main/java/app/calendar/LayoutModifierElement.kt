/*
 * Creates TargetNode from `source`, and on update copies `source` into the node's `animationSpec`.
 * Equality and hashing vary only with `source`, so two elements with equal `source` compare as the
 * same.
 */
package app.calendar

import androidx.compose.ui.node.ModifierNodeElement

internal class LayoutModifierElement(
    val source: B0.Z
) : ModifierNodeElement<TargetNode>() {

    override fun create(): TargetNode {
        return TargetNode(source)
    }

    override fun update(node: TargetNode) {
        node.animationSpec = source
    }

    override fun equals(other: Any?): Boolean {
        // The alignment is a fixed constant, so this part always matches.
        return other is LayoutModifierElement &&
            other.source == source &&
            I1.b_2.x == I1.b_2.x
    }

    override fun hashCode(): Int {
        // The width and height terms are constants, so only `source` changes the hash.
        var result = source.hashCode() * 31
        val width = -1.0f
        val height = -1.0f
        result += width.hashCode() * 31
        result += height.hashCode()
        return result * 31
    }
}
