/* Stand-in for Expo modules core's exceptions: an error that reaches JavaScript with its code. */
package expo.modules.kotlin.exception

open class CodedException(val code: String, message: String?, cause: Throwable?) : RuntimeException(message, cause)

/** Wraps an error that carries no code of its own. */
class UnexpectedException(throwable: Throwable) : CodedException("ERR_UNEXPECTED", throwable.toString(), throwable)
