package app.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/** A coroutine scope over a fixed context. */
class ScopeHandle(override val coroutineContext: CoroutineContext) : CoroutineScope
