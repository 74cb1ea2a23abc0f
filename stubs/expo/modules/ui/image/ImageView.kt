/* Stand-in for expo-ui's ImageView: its loader and its onLoad and onError event callbacks. */
package expo.modules.ui.image

import android.content.Context
import android.view.View

open class ImageView(context: Context) : View(context) {
    var imageLoader: Any? = null
    var onLoad: Any? = null
    var onError: Any? = null
}
