/*
 * Acts as a per-value callback whose kind fixes the behaviour, with ref shared between every call
 * and its creator. Kinds 0 and 1 store into ref; kinds 2 and up read ref to filter values.
 */
package app.traversal

import kotlin.jvm.internal.Ref
import app.node.measure.TraversalDecision
import app.selection.Candidate
import app.selection.FilterItem
import app.tree.TreeElement
import app.ui.dispatch.PrefetchState
import app.ui.dispatch.PrefetchStateNode

/**
 * Callback shared by several traversals; [kind] selects what it does with each visited value,
 * using [ref] as the shared holder.
 */
class NodeFilterFunction(val ref: Ref.ObjectRef<Any?>, val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Each call overwrites the last, so ref ends holding the final element visited.
                ref.element = value as TreeElement
                return Unit
            }
            1 -> {
                val state = (value as PrefetchStateNode).prefetchState
                @Suppress("UNCHECKED_CAST")
                var states = ref.element as MutableList<PrefetchState>?
                if (states != null) {
                    states.add(state)
                } else {
                    // Ref starts out null, so the first call creates the list and later calls
                    // append to it.
                    states = mutableListOf(state)
                }
                ref.element = states
                // Skips the node's subtree, so nested prefetch nodes below a collected one aren't
                // gathered.
                return TraversalDecision.SkipSubtreeAndContinueTraversal
            }
            2 -> {
                val candidate = value as Candidate
                // Identity check: an equal but distinct candidate still passes if active.
                return candidate !== ref.element && candidate.isActive()
            }
            3 -> {
                val item = value as FilterItem
                // Kind 3 and every other kind behave alike, keeping all but the held item by
                // identity.
                return item !== ref.element
            }
            else -> {
                val item = value as FilterItem
                return item !== ref.element
            }
        }
    }
}
