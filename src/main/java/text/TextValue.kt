package text

/**
 * A text field's text with its packed selection.
 */
data class TextValue(@JvmField val selection: Any?, @JvmField val text: String, @JvmField val defaults: Int)
