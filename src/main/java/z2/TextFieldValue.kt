package z2

import u2.g_2

/**
 * A text field's value: text, selection and composition range.
 */
data class TextFieldValue(@JvmField val text: g_2, @JvmField val selection: Long, @JvmField val composition: Any?)
