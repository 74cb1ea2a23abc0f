/* Stand-in for expo-camera's PictureOptions: how a picture is taken and saved. */
package expo.modules.camera

class PictureOptions {
    var quality: Double = 1.0
    var base64: Boolean = false
    var exif: Boolean = false
    var fastMode: Boolean = false
    var id: Int = 0
    var pictureRef: Boolean = false

    companion object {
        /** Options from a JavaScript object; a missing key keeps its default. */
        fun fromMap(map: Map<String, Any?>) = PictureOptions().apply {
            (map["quality"] as? Number)?.let { quality = it.toDouble() }
            (map["base64"] as? Boolean)?.let { base64 = it }
            (map["exif"] as? Boolean)?.let { exif = it }
            (map["fastMode"] as? Boolean)?.let { fastMode = it }
            (map["id"] as? Number)?.let { id = it.toInt() }
            (map["pictureRef"] as? Boolean)?.let { pictureRef = it }
        }
    }
}

/** Stand-in for expo-camera's PictureRef: a taken picture held for JavaScript as a shared object. */
class PictureRef(val bitmap: android.graphics.Bitmap, val runtimeContext: Any?)
