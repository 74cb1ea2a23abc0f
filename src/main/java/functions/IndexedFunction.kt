package functions

import android.view.View
import io.sentry.android.replay.q_2

/** Kind 20: wraps the window manager's root view list so each root view added or removed is told to the listener [target]. */
class IndexedFunction(@JvmField val kind: Int, @JvmField val target: Any?) : Function1<ArrayList<View>, ArrayList<View>> {
    override fun invoke(views: ArrayList<View>): ArrayList<View> {
        val listener = target as q_2
        return object : ArrayList<View>(views) {
            override fun add(element: View): Boolean {
                listener.changes.add(element to true)
                return super.add(element)
            }

            override fun removeAt(index: Int): View {
                val removed = super.removeAt(index)
                listener.changes.add(removed to false)
                return removed
            }
        }
    }
}
