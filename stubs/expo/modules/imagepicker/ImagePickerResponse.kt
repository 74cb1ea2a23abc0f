/* Stand-in for expo-image-picker's ImagePickerResponse and ImagePickerAsset records: what a pick hands back to JavaScript. */
package expo.modules.imagepicker

import expo.modules.kotlin.records.Record

class ImagePickerResponse(var canceled: Boolean = false, var assets: List<ImagePickerAsset>? = null) : Record

class ImagePickerAsset(var uri: String = "", var width: Int = 0, var height: Int = 0, var mimeType: String? = null, var type: String? = null) : Record
