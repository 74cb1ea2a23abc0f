package expo.modules.expoquicklook

import expo.modules.kotlin.records.Record

/**
 * Headers may stay null, which is the default when none are given.
 */
data class RequestOptions(
    /**
     * What request headers should be added to the request.
     */
    val headers: Map<String, String>? = null
)
: Record
