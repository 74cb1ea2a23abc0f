/* Stand-ins for expo-file-system's legacy option records (DeletingOptions, DownloadOptionsLegacy, WritingOptions) and their enums. */
package expo.modules.filesystem.legacy

import expo.modules.kotlin.records.Record

class DeletingOptions : Record {
    var idempotent: Boolean = false
}

class DownloadOptionsLegacy : Record {
    var md5: Boolean = false
    var cache: Boolean? = null
    var headers: Map<*, *>? = null
    var sessionType: SessionType = SessionType.BACKGROUND
}

class WritingOptions : Record {
    var encoding: EncodingType = EncodingType.UTF8
    var append: Boolean = false
}

enum class SessionType(val value: Int) { BACKGROUND(0), FOREGROUND(1) }

enum class EncodingType(val value: String) { UTF8("utf8"), BASE64("base64") }
