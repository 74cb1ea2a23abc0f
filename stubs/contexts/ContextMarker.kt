/* Stand-in for a renamed Compose coroutine-context element key (the motion duration scale marker). */
package contexts

import kotlin.coroutines.CoroutineContext

object ContextMarker {
    @JvmField
    val KEY = object : CoroutineContext.Key<CoroutineContext.Element> {}
}
