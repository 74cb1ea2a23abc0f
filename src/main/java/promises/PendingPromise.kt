package promises

import expo.modules.kotlin.Promise

/** A JavaScript promise that a capture settles later. */
class PendingPromise(private val target: Promise) : Promise {
    override fun resolve(value: Any?) = target.resolve(value)

    override fun reject(code: String, message: String?, cause: Throwable?) = target.reject(code, message, cause)
}
