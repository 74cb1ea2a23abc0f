package app.timers

import kotlinx.coroutines.CoroutineScope

/** A pointer-input node that starts press handling in its scope; [locals] are its looked-up values. */
abstract class TimerOwner : c1.g_2() {
    abstract val locals: Map<Any, Any?>

    abstract fun scope(): CoroutineScope
}
