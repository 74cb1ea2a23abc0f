package Ki

import kotlin.coroutines.Continuation

/**
 * The body of a suspend block of the given arity; create starts a fresh copy for each call.
 */
abstract class SuspendLambda(val arity: Int, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Any?>
}
