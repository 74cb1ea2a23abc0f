/* Stand-in for Compose UI's ModifierNodeElement: creates and updates one modifier node. */
package androidx.compose.ui.node

abstract class ModifierNodeElement<N> {
    abstract fun create(): N

    abstract fun update(node: N)
}
