package permissions

import expo.modules.kotlin.exception.CodedException

/**
 * An operation was denied because the app lacks [permission].
 */
class MissingPermissionException(val permission: String, cause: Throwable?) :
    CodedException("ERR_MISSING_PERMISSION", "Missing permission: $permission", cause)
