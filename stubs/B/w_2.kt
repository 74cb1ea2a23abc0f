/* Stand-in for a renamed Compose snapshot read lambda (kind, captured value). */
package B

class w_2(@JvmField val kind: Int, @JvmField val value: Any?)
