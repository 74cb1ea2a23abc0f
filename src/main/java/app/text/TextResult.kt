package app.text

/** An edit that commits [text], with the cursor placed by [newCursorPosition]. */
class TextResult(@JvmField val text: String, @JvmField val newCursorPosition: Int)
