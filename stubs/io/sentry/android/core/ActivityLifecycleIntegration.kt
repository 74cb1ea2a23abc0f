/* Stand-ins for Sentry Android's ActivityLifecycleIntegration and its transaction callback (accept clears the scope's transaction when it is the given one). */
package io.sentry.android.core

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.IWithTransaction

class ActivityLifecycleIntegration

class e_2(private val integration: ActivityLifecycleIntegration, private val scope: IScope, private val transaction: ITransaction?) : IWithTransaction {
    override fun accept(current: ITransaction?) {
        if (current === transaction) scope.clearTransaction()
    }
}
