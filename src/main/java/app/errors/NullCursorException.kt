package app.errors

import expo.modules.kotlin.exception.CodedException

/**
 * A content query that gave no cursor; kind tells which query.
 */
class NullCursorException(@JvmField val kind: Int) : CodedException("ERR_NULL_CURSOR", "The query returned no cursor", null)
