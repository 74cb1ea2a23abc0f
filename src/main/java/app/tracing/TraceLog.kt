package app.tracing

import android.util.Log

/** Logs the steps of a host, each with an optional detail. */
class TraceLog(private val tag: String) {
    fun log(step: String, detail: Any?) {
        Log.d(tag, if (detail == null) step else "$step: $detail")
    }
}
