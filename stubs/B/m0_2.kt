/* Stand-in for a renamed suspend block that creates the shared text classifier of a session. */
package B

class m0_2(@JvmField val session: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
