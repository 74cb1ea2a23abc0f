/* Stand-in for a Compose UI node limit under its short name (b). */
package V0

class k(@JvmField val b: Int)
