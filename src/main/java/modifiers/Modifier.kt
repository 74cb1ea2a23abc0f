package modifiers

import androidx.compose.ui.node.NodeCoordinator

/**
 * An ordered chain of modifier elements.
 */
interface Modifier {
    fun then(other: Modifier): Modifier = Chain(this, other)

    /** Two modifiers, outer first. */
    class Chain(@JvmField val outer: Modifier, @JvmField val inner: Modifier) : Modifier
}

/**
 * A modifier's node in the layout tree: [active] while attached, laid out by its coordinator.
 */
abstract class ModifierNode {
    @JvmField
    var active: Boolean = false

    @JvmField
    var coordinator: NodeCoordinator? = null
}
