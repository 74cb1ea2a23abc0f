/* Stand-in for expo-app-metrics' LogEventOptions record and Severity enum. */
package expo.modules.appmetrics.logevents

import expo.modules.kotlin.records.Record

class LogEventOptions : Record {
    var displayName: String? = null
    var body: String? = null
    var attributes: Map<String, Any?>? = null
    var severity: Severity? = null
}

enum class Severity(val rawValue: String) {
    TRACE("trace"), DEBUG("debug"), INFO("info"), WARN("warn"), ERROR("error"), FATAL("fatal")
}
