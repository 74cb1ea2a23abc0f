/* Stand-in for Compose's LayoutDirection under its short name. */
package G2

enum class m_2 { Ltr, Rtl }
