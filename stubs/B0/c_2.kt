/* Stand-in for a renamed Compose animation state: e the current value, b animates to a value, d the value handed to onChange. */
package B0

import androidx.compose.runtime.State

abstract class c_2 {
    abstract val e: State<*>

    abstract fun b(target: Any?, spec: j_2)

    abstract fun d(): Any?
}
