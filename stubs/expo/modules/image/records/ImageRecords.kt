/* Stand-ins for expo-image's records: ContentPosition, ImageSource, ImageLoadOptions and the load, progress and error events. */
package expo.modules.image.records

import expo.modules.kotlin.records.Record

class ContentPosition : Record {
    var top: Any? = null
    var bottom: Any? = null
    var right: Any? = null
    var left: Any? = null
}

class ImageSource : Record {
    var url: String = ""
    var width: Int = 0
    var height: Int = 0
    var mediaType: String? = null
    var isAnimated: Boolean = false
}

class ImageLoadOptions : Record {
    var maxWidth: Int = 0
    var maxHeight: Int = 0
    var tintColor: Int? = null
}

class ImageLoadEvent : Record {
    var cacheType: String = ""
    var source: ImageSource = ImageSource()
}

class ImageProgressEvent : Record {
    var loaded: Int = 0
    var total: Int = 0
}

class ImageErrorEvent : Record {
    var error: String = ""
}
