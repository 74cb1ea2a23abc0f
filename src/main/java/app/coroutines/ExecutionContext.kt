package app.coroutines

import kotlin.coroutines.CoroutineContext

/** The caller's coroutine context that a store update runs its transform in. */
class ExecutionContext(@JvmField val context: CoroutineContext)
