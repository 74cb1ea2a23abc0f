/* Stand-in for expo-ui's LazyRowView: i is its Compose content (nothing renders on a JVM). */
package expo.modules.ui

class LazyRowView {
    companion object {
        @JvmStatic
        fun i(view: LazyRowView, items: Ug.c_2, measureContext: O0.u_2): Any = Unit
    }
}
