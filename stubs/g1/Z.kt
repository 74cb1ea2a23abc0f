/* Stand-in for a renamed Compose node callback (node, kind). */
package g1

class Z(@JvmField val node: Any?, @JvmField val kind: Int)
