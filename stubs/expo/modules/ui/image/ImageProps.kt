// Stands in for expo-ui's expo.modules.ui.image.ImageProps and ImageContentScale: the Image view's props as state holders.
package expo.modules.ui.image

import android.graphics.Color
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import expo.modules.ui.convertibles.ContentAlignment
import expo.modules.ui.graphics.ImageSource

enum class ImageContentScale { FIT, FILL, CROP }

class ImageProps {
    var source: MutableState<ImageSource?> = mutableStateOf(null)
    var contentScale: MutableState<ImageContentScale> = mutableStateOf(ImageContentScale.FIT)
    var alignment: MutableState<ContentAlignment> = mutableStateOf(ContentAlignment.CENTER)
    var contentDescription: MutableState<String?> = mutableStateOf(null)
    var tint: MutableState<Color?> = mutableStateOf(null)
    var alpha: MutableState<Float> = mutableStateOf(1f)
    var modifiers: MutableState<List<Map<String, Any?>>> = mutableStateOf(emptyList())
}
