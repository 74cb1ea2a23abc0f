/* Stand-in for Compose's AnnotatedString.Range: an item from start to end (exclusive). */
package u2

class Range(@JvmField val item: Any?, @JvmField val start: Int, @JvmField val end: Int)
