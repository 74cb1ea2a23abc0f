/* Stand-in for a renamed Compose context element; y is its key. */
package k2

import kotlin.coroutines.CoroutineContext

interface t0_2 : CoroutineContext.Element {
    companion object {
        @JvmField
        val y: CoroutineContext.Key<t0_2> = object : CoroutineContext.Key<t0_2> {}
    }
}
