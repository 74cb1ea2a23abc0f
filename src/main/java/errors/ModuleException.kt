package errors

import expo.modules.kotlin.exception.CodedException

/**
 * A module's failure with its message, reported to JavaScript under the code ERR_MODULE.
 */
open class ModuleException(message: String, cause: Throwable?) : CodedException("ERR_MODULE", message, cause)
