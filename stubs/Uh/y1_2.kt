/* Stand-in for a hierarchy listener that keeps an int state at a view group's child count, under its short name. */
package Uh

import android.view.View
import android.view.ViewGroup

class y1_2(private val owner: s1.Z, @Suppress("UNUSED_PARAMETER") kind: Int, private val provider: Ug.q_2) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) = (owner as s1.g0_2).j(provider.a.childCount)

    override fun onChildViewRemoved(parent: View?, child: View?) = (owner as s1.g0_2).j(provider.a.childCount)
}
