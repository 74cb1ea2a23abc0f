/* Stand-ins for expo-app-metrics' storage records: JsDebugSession, JsLogRecord, JsMetric, SessionMetricInput. */
package expo.modules.appmetrics.storage

import expo.modules.kotlin.records.Record

class JsDebugSession : Record {
    var id: String = ""
    var type: String = ""
    var startDate: String = ""
    var endDate: String? = null
    var metrics: List<JsMetric> = emptyList()
    var logs: List<JsLogRecord> = emptyList()
    var crashReport: Map<String, Any?>? = null
}

class JsLogRecord : Record {
    var timestamp: String = ""
    var name: String = ""
    var body: String? = null
    var severity: String = ""
    var attributes: Map<String, Any?>? = null
}

class JsMetric : Record {
    var sessionId: String = ""
    var category: String = ""
    var name: String = ""
    var value: Double = 0.0
    var metricId: String? = null
    var timestamp: String = ""
    var routeName: String? = null
    var updateId: String? = null
    var params: Map<String, Any?>? = null
}

class SessionMetricInput : Record {
    var category: String = ""
    var name: String = ""
    var value: Double = 0.0
    var timestamp: String = ""
    var routeName: String? = null
    var params: Map<String, Any?>? = null
}
