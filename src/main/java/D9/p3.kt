package D9

import app.db.support.FailureChecker

/** Resume steps of a coroutine body: f rethrows a failed result. */
object p3 {
    @JvmStatic
    fun f(result: Any?) = FailureChecker.throwOnFailure(result)
}
