/* Stand-in for Compose foundation's Orientation. */
package I0

enum class Orientation { Vertical, Horizontal }
