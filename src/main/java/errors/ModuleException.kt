package errors

import expo.modules.kotlin.exception.CodedException

/**
 * A module's failure reported to JavaScript. A kind picks a fixed code and message; the other form
 * carries its own message and cause under the code ERR_MODULE.
 */
open class ModuleException : CodedException {
    constructor(kind: Int) : super(codeOf(kind), messageOf(kind), null)

    constructor(message: String?, cause: Throwable?) : super("ERR_MODULE", message, cause)

    private companion object {
        fun codeOf(kind: Int) = when (kind) {
            17 -> "ERR_MISSING_ACTIVITY"
            18 -> "ERR_LOCATION_UNAVAILABLE"
            19 -> "ERR_CURRENT_LOCATION_IS_UNAVAILABLE"
            29 -> "ERR_IMAGE_MANIPULATOR_CROP"
            else -> "ERR_MODULE"
        }

        fun messageOf(kind: Int) = when (kind) {
            17 -> "The current activity is no longer available"
            18 -> "Location is unavailable. Make sure that location services are enabled"
            19 -> "Current location is unavailable. Make sure that location services are enabled"
            29 -> "Invalid crop options have been passed. Please make sure the requested crop rectangle is inside source image"
            else -> "Module error $kind"
        }
    }
}
