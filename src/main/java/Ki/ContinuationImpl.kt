package Ki

import app.db.support.FailureChecker
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A coroutine step that is its own continuation: each resume runs invokeSuspend again, and a
 * result that is not COROUTINE_SUSPENDED completes the caller's continuation.
 */
abstract class ContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    /** result is the resumed value, or a failure that FailureChecker.throwOnFailure rethrows. */
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val failure = result.exceptionOrNull()
            val out = invokeSuspend(if (failure != null) FailureChecker.createFailure(failure) else result.getOrNull())
            if (out === COROUTINE_SUSPENDED) return
            Result.success(out)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion?.resumeWith(outcome)
    }
}
