package ef

import expo.modules.kotlin.exception.CodedException

/**
 * The app context a call needed was missing (reason code [reason]).
 */
class a(@JvmField val reason: Int) : CodedException("ERR_APP_CONTEXT_LOST", "The app context has been lost ($reason)", null)
