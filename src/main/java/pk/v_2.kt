package pk

import java.util.concurrent.Executor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

/** A coroutine dispatcher. */
abstract class v_2 : CoroutineDispatcher()

/** A dispatcher over an executor, which [c1] returns. */
abstract class Y_2 : v_2() {
    abstract fun c1(): Executor?
}

/** Runs each task on [dispatcher]. */
class L_2(@JvmField val dispatcher: v_2) : Executor {
    override fun execute(command: Runnable) = dispatcher.dispatch(EmptyCoroutineContext, command)
}
