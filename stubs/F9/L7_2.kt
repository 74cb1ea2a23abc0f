/* Stand-in for a renamed expo-ui helper: the uri of an image source. */
package F9

import android.content.Context
import android.net.Uri
import expo.modules.ui.graphics.ImageSource

object L7_2 {
    @JvmStatic
    fun a(source: ImageSource, context: Context): Uri? = source.uri?.let(Uri::parse)
}
