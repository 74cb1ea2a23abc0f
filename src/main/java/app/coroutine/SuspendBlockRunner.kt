/*
 * Adapts a one-argument suspend block into a two-argument suspend lambda: invoke clones the runner
 * through create and starts it, and invokeSuspend runs a two-state machine keyed on label.
 */
package app.coroutine

import app.db.support.FailureChecker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import Ki.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class SuspendBlockRunner(
    val function: Function1<Continuation<Any?>, Any?>,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Any?> {
        return SuspendBlockRunner(function, completion as Continuation<Any?>?, variant)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope and p2 a Continuation, or the casts throw.
        return (create(p1 as CoroutineScope, p2 as Continuation<Any?>) as SuspendBlockRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        var out: Any? = result

        when (label) {
            0 -> {
                FailureChecker.throwOnFailure(result)
                // label moves to 1 before the block runs, so a resume after suspension takes state
                // 1 instead of running the block again.
                label = 1
                val value = function.invoke(this)
                if (value === suspended) return suspended
                out = value
            }
            // After a resume, out keeps the resumed value, which variant 0 returns.
            1 -> FailureChecker.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Variant 0 yields the block's result, the other variants yield Unit.
        return if (variant == 0) out else Unit
    }
}
