/* Stand-in for a Material 3 view callback under its short name: runs the callback at each layout of the view until removed. */
package m1

import android.view.View

class o2_2(private val view: View, private val callback: () -> Any?) : View.OnLayoutChangeListener {
    init {
        view.addOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        callback.invoke()
    }

    fun remove() = view.removeOnLayoutChangeListener(this)
}
