package app.keys

/** A camera id boxed as a key, compared by its value. */
data class KeyWrapper(val value: String)
