/* Stand-in for Compose foundation's Orientation under its short name. */
package I0

enum class M0_2 { Vertical, Horizontal }
