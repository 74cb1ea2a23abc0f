package actions

import io.sentry.IScope
import io.sentry.ITransaction
import io.sentry.IWithTransaction

/** Kind 8: clears the scope's transaction when it is the gesture's. */
class Action(private val holder: Any?, private val scope: IScope, private val transaction: ITransaction?, private val kind: Int) : IWithTransaction {
    override fun accept(current: ITransaction?) {
        if (current === transaction) scope.clearTransaction()
    }
}
