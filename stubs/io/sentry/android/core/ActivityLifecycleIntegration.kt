/* Stand-ins for Sentry Android's ActivityLifecycleIntegration and its transaction callback (e = clear the scope's transaction when it is the given one). */
package io.sentry.android.core

import io.sentry.Z
import io.sentry.k0_2
import io.sentry.v0_2

class ActivityLifecycleIntegration

class e_2(private val integration: ActivityLifecycleIntegration, private val scope: Z, private val transaction: k0_2?) : v0_2 {
    override fun e(current: k0_2?) {
        if (current === transaction) scope.clearTransaction()
    }
}
