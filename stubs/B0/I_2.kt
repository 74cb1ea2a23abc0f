/* Stand-in for a renamed Compose predicate lambda (kind, completion). */
package B0

class I_2(@JvmField val kind: Int, @JvmField val completion: Any?)
