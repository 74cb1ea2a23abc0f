package Ac

/** Cancels the in-flight call [target] when the awaiting coroutine is cancelled (kind 15). */
class CancelCallHandler(private val kind: Int, private val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (target as okhttp3.Call).cancel()
    }
}
