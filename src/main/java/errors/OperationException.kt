package errors

import expo.modules.kotlin.exception.CodedException

/**
 * A content operation that gave no result. The int is the default-argument mask of the call site:
 * the cause is always left out.
 */
class OperationException(message: String, @Suppress("UNUSED_PARAMETER") mask: Int) :
    CodedException("ERR_OPERATION", message, null)
