/* Stand-in for Compose's LayoutDirection. */
package G2

enum class LayoutDirection { Ltr, Rtl }
