/* Stand-in for a renamed suspend block that hands an update to its handler. */
package o1

class e_2(@JvmField val handler: Any?, @JvmField val update: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
