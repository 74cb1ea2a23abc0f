/* Stand-in for a renamed Compose suspend block (pointer input and recomposition) and the values it captures. */
package I0

class t1_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)
