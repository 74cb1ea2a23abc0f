/* Stand-in for expo-app-metrics' LogEventOptions record and Severity enum. */
package expo.modules.appmetrics.logevents

import expo.modules.kotlin.records.Record

class LogEventOptions : Record {
    var displayName: String? = null
    var body: String? = null
    var attributes: Map<String, Any?>? = null
    var severity: Severity? = null
}

enum class Severity(val rawValue: String, val severityNumber: Int, val severityText: String) {
    TRACE("trace", 1, "TRACE"), DEBUG("debug", 5, "DEBUG"), INFO("info", 9, "INFO"), WARN("warn", 13, "WARN"), ERROR("error", 17, "ERROR"), FATAL("fatal", 21, "FATAL")
}
