/* Stand-in for Sentry Android core's integrations that the app's runnables call. */
package io.sentry.android.core

import java.util.concurrent.atomic.AtomicBoolean

/** The ANR watchdog: the last tick's uptime, and a flag set while a tick is pending. */
class ANRWatchDog {
    @JvmField var lastKnownActiveUiTimestamp: Long = 0
    @JvmField val reported = AtomicBoolean(true)
}

/** The app lifecycle watcher. */
open class E_2

/** The app lifecycle integration. */
class F_2

/** An integration started in the background: h(true) starts it. */
open class g_2 {
    var started = false

    fun h(start: Boolean) {
        started = start
    }
}

/** An integration registered in the background: a(true, x) registers it. */
open class t_2 {
    var registered = false

    fun a(register: Boolean, extra: Any?) {
        registered = register
    }
}

/** The system events breadcrumbs integration: i() registers its receiver. */
open class SystemEventsBreadcrumbsIntegration {
    var registered = false

    fun i() {
        registered = true
    }
}
