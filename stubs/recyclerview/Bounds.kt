/* Stand-ins for RecyclerView's LayoutManager, LayoutParams (with the item decoration insets) and ViewBoundsCheck.Callback (BoundsCallback). */
package recyclerview

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

open class LayoutManager(private val parent: ViewGroup) {
    @JvmField var height = 0

    fun getPaddingTop() = parent.paddingTop

    fun getPaddingBottom() = parent.paddingBottom

    /**
     * Returns any child of the parent, where RecyclerView's LayoutManager skips hidden children,
     * such as those animating out.
     */
    fun getChildAt(index: Int): View? = parent.getChildAt(index)
}

class RecyclerLayoutParams(width: Int, height: Int) : ViewGroup.MarginLayoutParams(width, height) {
    @JvmField val decorInsets = Rect()
}

interface BoundsCallback {
    fun getChildAt(index: Int): View?

    fun getParentStart(): Int

    fun getParentEnd(): Int

    fun getChildStart(view: View): Int

    fun getChildEnd(view: View): Int
}
