/* Stand-in for a renamed Compose recomposition frame action (controller, completion). */
package s1

class x0(@JvmField val controller: Any?, @JvmField val completion: Any?)
