package ef

import expo.modules.kotlin.exception.CodedException

/** A coded error: a message with its kind, or only a kind; the flag is not read. */
class a(message: String?, kind: Int, flag: Boolean) : CodedException("ERR_$kind", message ?: "Error $kind", null) {
    constructor(kind: Int) : this(null, kind, false)
}
