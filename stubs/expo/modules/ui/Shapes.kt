/* Stand-ins for expo-ui's ShapeProps and ShapeRecord (the props of a shape view, its fill colour among them) and RNHostView (hosts a React root). */
package expo.modules.ui

import android.content.Context
import android.widget.FrameLayout
import app.host.HostRoot

class ShapeProps(
    var color: android.graphics.Color? = null,
    val cornerRounding: Float = 0f,
    val smoothing: Float = 0f,
    val verticesCount: Int = 6,
    val innerRadius: Float = 0f,
    val radius: Float = 0f,
    val cornerRadii: Any? = null,
    val type: Any? = null,
)

data class ShapeRecord(
    val cornerRounding: Float,
    val smoothing: Float,
    val verticesCount: Int,
    val innerRadius: Float,
    val radius: Float,
    val cornerRadii: Any?,
    val type: Any?,
)

class RNHostView(context: Context, @JvmField val root: HostRoot) : FrameLayout(context) {
    companion object {
        /** The view hosting [root]. */
        @JvmStatic
        fun i(root: HostRoot, context: Context): Any? = RNHostView(context, root)
    }
}
