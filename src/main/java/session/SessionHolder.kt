package session

/**
 * Holds a session's source of auth tokens.
 */
class SessionHolder(@JvmField val source: Any?)
