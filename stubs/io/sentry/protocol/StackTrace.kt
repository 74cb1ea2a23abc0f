/* Stand-in for Sentry's stack trace types: SentryStackTrace (its frames, oldest first) and SentryStackFrame (module its class, function and lineno where it ran, filename, inApp, _native, X abs path, x context line, y pre-context, s0 post-context, vars). */
package io.sentry.protocol

class SentryStackTrace {
    @JvmField var frames: List<@JvmSuppressWildcards SentryStackFrame>? = null
}

class SentryStackFrame {
    @JvmField var module: String? = null
    @JvmField var function: String? = null
    @JvmField var lineno: Int? = null
    @JvmField var filename: String? = null
    @JvmField var inApp: Boolean? = null
    @JvmField var _native: Boolean? = null
    @JvmField var X: String? = null
    @JvmField var x: String? = null
    @JvmField var y: List<String>? = null
    @JvmField var s0: List<String>? = null
    @JvmField var vars: Map<String, String>? = null
}
