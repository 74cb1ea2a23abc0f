/* Stand-in for androidx.appcompat.widget.Toolbar: a view group with a title. */
package androidx.appcompat.widget

import android.content.Context
import android.view.ViewGroup

open class Toolbar(context: Context) : ViewGroup(context) {
    var title: CharSequence? = null

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}
