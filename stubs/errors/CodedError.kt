/* Stand-in for Expo modules core's legacy coded exception (expo.modules.core.errors.CodedException). */
package errors

open class CodedError(message: String?, cause: Throwable?) : Exception(message, cause) {
    open val code: String
        get() = "ERR_UNSPECIFIED"
}
