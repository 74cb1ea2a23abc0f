package errors

/**
 * Thrown for a mode that has no mapping.
 */
class UnsupportedModeException : RuntimeException()
