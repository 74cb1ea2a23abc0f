/* Stand-in for expo-ui's IconView: the view and the loader its icons come through. */
package expo.modules.ui.icon

import android.content.Context
import android.view.View

open class IconView(context: Context) : View(context) {
    var iconLoader: Any? = null
}
