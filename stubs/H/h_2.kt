/* Stand-in for a renamed kotlinx-coroutines helper: r0 is Mutex.lock as a suspend function. */
package H

import kotlinx.coroutines.sync.Mutex

object h_2 {
    @JvmField
    val r0: suspend Mutex.() -> Any? = { lock() }
}
