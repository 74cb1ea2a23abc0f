package app.exceptions

import expo.modules.kotlin.exception.CodedException

/** No permissions service is installed in the host. */
class UnavailableException : CodedException("ERR_PERMISSIONS_UNAVAILABLE", "Permissions module is not available", null)
