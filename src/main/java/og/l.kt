package og

import expo.modules.kotlin.exception.CodedException

/**
 * A JavaScript promise, as the app's code calls it: b resolves it, g rejects it with a coded
 * error. Every Expo Promise is one.
 */
interface l {
    fun resolve(value: Any?)

    fun reject(code: String, message: String?, cause: Throwable?)

    fun reject(exception: CodedException) = reject(exception.code, exception.message, exception.cause)

    fun b(value: Any?) = resolve(value)

    fun g(error: CodedException) = reject(error)
}
