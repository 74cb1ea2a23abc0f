/* Stand-in for Sentry React Native's time-to-display types: the shared values map and the frame callbacks of ttid and ttfd. */
package io.sentry.react

import io.sentry.AndroidLogger
import io.sentry.ILogger

/** Time-to-display values by key; b is the current screen name. */
object i_2 {
    @JvmField val a: MutableMap<String, Any?> = HashMap()
    @JvmField var b: String? = null
}

/** A navigation ttid frame callback. */
class c_2

/** A span's display frame callback: s0 is the parent span id, p0 marks ttid, q0 ttfd. */
class d_2(@JvmField var s0: String?, @JvmField var p0: Boolean, @JvmField var q0: Boolean) {
    companion object {
        @JvmField val t0: ILogger = AndroidLogger()
    }
}
