/* Stand-ins for expo-document-picker's records: DocumentInfo, DocumentPickerOptions, DocumentPickerResult. */
package expo.modules.documentpicker

import android.net.Uri
import expo.modules.kotlin.records.Record

class DocumentInfo : Record {
    var uri: Uri = Uri.EMPTY
    var name: String = ""
    var mimeType: String? = null
    var size: Long? = null
    var lastModified: Long = 0L
}

class DocumentPickerOptions : Record {
    var copyToCacheDirectory: Boolean = true
    var type: List<String> = listOf("*/*")
    var multiple: Boolean = false
}

class DocumentPickerResult : Record {
    var canceled: Boolean = false
    var assets: List<DocumentInfo>? = null
}
