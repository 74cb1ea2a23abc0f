/* Stand-in for a renamed Compose pointer reader (node state, tracker, completion, kind). */
package h1

class y_2(@JvmField val state: Any?, @JvmField val tracker: Any?, @JvmField val completion: Any?, @JvmField val kind: Int)
