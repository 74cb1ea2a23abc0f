/* Stand-in for expo-image-picker's ImagePickerOptions record and the enums it names. */
package expo.modules.imagepicker

import expo.modules.kotlin.records.Record

class ImagePickerOptions : Record {
    var allowsEditing: Boolean = false
    var allowsMultipleSelection: Boolean = false
    var quality: Double = 1.0
    var selectionLimit: Int = 0
    var base64: Boolean = false
    var exif: Boolean = false
    var mediaTypes: Array<JSMediaTypes> = arrayOf(JSMediaTypes.IMAGES)
    var videoMaxDuration: Int = 0
    var aspect: Pair<Int, Int>? = null
    var shape: CropShape = CropShape.RECTANGLE
    var cameraType: CameraType = CameraType.BACK
    var orderedSelection: Boolean = false
    var defaultTab: DefaultTab = DefaultTab.PHOTOS
    var legacy: Boolean = false

    /** The picker's media kind for the requested JavaScript media types. */
    val nativeMediaTypes: MediaTypes
        get() = when {
            mediaTypes.all { it == JSMediaTypes.VIDEOS } -> MediaTypes.VIDEOS
            mediaTypes.none { it == JSMediaTypes.VIDEOS } -> MediaTypes.IMAGES
            else -> MediaTypes.ALL
        }
}

enum class JSMediaTypes(val value: String) { IMAGES("images"), VIDEOS("videos"), LIVE_PHOTOS("livePhotos") }

enum class MediaTypes(val value: String) { IMAGES("Images"), VIDEOS("Videos"), ALL("All") }

enum class CropShape(val value: String) { RECTANGLE("rectangle"), OVAL("oval") }

enum class CameraType(val value: String) { BACK("back"), FRONT("front") }

enum class DefaultTab(val value: String) { PHOTOS("photos"), ALBUMS("albums") }
