package tags

/** A user-agent tag and its value. */
data class TagValue(@JvmField val tag: String, @JvmField val value: String)
