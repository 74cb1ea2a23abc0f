/* Stand-in for Sentry's stack trace types under their short names: B_2 a stack trace (x its frames, oldest first), z_2 a frame (module its class, function and lineno where it ran, filename, inApp, _native, X abs path, x context line, y pre-context, s0 post-context, r0 variables). */
package io.sentry.protocol

class B_2 {
    @JvmField var x: List<@JvmSuppressWildcards z_2>? = null
}

open class z_2 {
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
    @JvmField var r0: Map<String, String>? = null
}
