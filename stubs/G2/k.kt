/* Stand-in for Compose's IntRect (renamed). */
package G2

class k(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
