/* Stand-in for expo-ui's HostView: i is its Compose content (nothing renders on a JVM). */
package expo.modules.ui

class HostView {
    companion object {
        @JvmStatic
        fun i(view: HostView, themeContext: G2.c_2, dimensions: G2.l): Any = Unit
    }
}
