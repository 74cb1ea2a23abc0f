/* Stand-ins for the rich-text library's span range and its kind, under their short names. */
package ac

enum class i_2 { LINK }

data class d_2(val kind: i_2, val start: Int, val end: Int, val value: Any?)
