package app.coroutines

import app.coroutines.internal.ScopeHandle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** Makes coroutine scopes over a context. */
object CoroutineScopes {
    /** A scope over [context], with a Job added when it has none. */
    @JvmStatic
    fun create(context: CoroutineContext): ScopeHandle = ScopeHandle(if (context[Job] != null) context else context + Job())
}
