package wg

import expo.modules.kotlin.exception.CodedException

/**
 * A shared object id that names no object: 8 for an id never given out or without an object,
 * 12 for a released one.
 */
class b_2(@JvmField val reason: Int) : CodedException(
    if (reason == 12) "ERR_SHARED_OBJECT_RELEASED" else "ERR_INVALID_SHARED_OBJECT",
    if (reason == 12) "The shared object was released" else "No shared object has this id",
    null,
)
