/* Stand-in for expo-ui's LazyColumnView: i is its Compose content (nothing renders on a JVM). */
package expo.modules.ui

class LazyColumnView {
    companion object {
        @JvmStatic
        fun i(view: LazyColumnView, items: Ug.c_2, measureContext: O0.u_2): Any = Unit
    }
}
