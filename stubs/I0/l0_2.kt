/* Stand-in for a renamed Compose UI node that starts work in a scope from a packed value. */
package I0

import kotlinx.coroutines.CoroutineScope

abstract class l0_2 {
    abstract fun V0(scope: CoroutineScope, value: Any?)
}
