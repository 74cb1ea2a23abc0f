package app.focus

/** Requests focus for its node once it is laid out. */
class AutoFocusHolder(@JvmField val requester: Any?)
