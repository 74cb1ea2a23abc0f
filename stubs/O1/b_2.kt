/* Stand-in for Compose's Rect under its short name: left a, top b, right c, bottom d. */
package O1

class b_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)
