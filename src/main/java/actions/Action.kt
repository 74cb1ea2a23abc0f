package actions

import io.sentry.Z
import io.sentry.k0_2
import io.sentry.v0_2

/** Kind 8: clears the scope's transaction when it is the gesture's. */
class Action(private val holder: Any?, private val scope: Z, private val transaction: k0_2?, private val kind: Int) : v0_2 {
    override fun e(current: k0_2?) {
        if (current === transaction) scope.clearTransaction()
    }
}
