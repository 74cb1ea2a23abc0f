/* Stand-ins for Compose UI's LayoutNode, its depth comparator (ConfigStore) and the node set that DepthSortedSet wraps (NodeSet). */
package compose

import java.util.TreeSet

open class LayoutNode(@JvmField val depth: Int) {
    @JvmField var attached = false

    fun isAttached(): Boolean = attached
}

/** Orders nodes by depth, then by identity. */
class ConfigStore private constructor() : Comparator<LayoutNode> {
    override fun compare(a: LayoutNode, b: LayoutNode): Int =
        compareValues(a.depth, b.depth).takeIf { it != 0 } ?: compareValues(System.identityHashCode(a), System.identityHashCode(b))

    companion object {
        @JvmField
        val DEFAULT = ConfigStore()
    }
}

class NodeSet(comparator: ConfigStore) : TreeSet<LayoutNode>(comparator)
