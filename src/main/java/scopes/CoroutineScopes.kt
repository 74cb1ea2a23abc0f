package scopes

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Makes coroutine scopes.
 */
object CoroutineScopes {
    /** A scope over the given context (with a Job added when it has none). */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
