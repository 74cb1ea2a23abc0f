// Stands in for expo-ui's expo.modules.ui.graphics.ImageSource: the record naming an image to show.
package expo.modules.ui.graphics

import expo.modules.kotlin.records.Record

class ImageSource : Record {
    var uri: String? = null
}
