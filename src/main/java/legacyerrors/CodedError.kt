package legacyerrors

/**
 * An error of the legacy module API that carries its own error code.
 */
open class CodedError(val code: String, message: String?, cause: Throwable? = null) : Exception(message, cause)
