package app.colors

/** Names one colour of a theme. */
data class ColorKey(@JvmField val name: String)
