package pk

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * kotlinx-coroutines' top-level suspend functions under their short name, called with an explicit
 * continuation: each returns the result, or COROUTINE_SUSPENDED and resumes [cont] later.
 */
object B_2 {
    /** delay. */
    @JvmStatic
    fun m(timeMillis: Long, cont: Continuation<Any?>): Any? =
        suspend { delay(timeMillis) }.startCoroutineUninterceptedOrReturn(cont)

    /** withContext. */
    @JvmStatic
    fun N(context: CoroutineContext, block: suspend CoroutineScope.() -> Any?, cont: Continuation<Any?>): Any? =
        suspend { withContext(context, block) }.startCoroutineUninterceptedOrReturn(cont)
}
