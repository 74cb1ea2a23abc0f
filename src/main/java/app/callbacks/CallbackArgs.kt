package app.callbacks

/** The arguments a callback was called with. */
class CallbackArgs(@JvmField val values: List<Any?>)
