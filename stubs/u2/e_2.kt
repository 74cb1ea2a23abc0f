/* Stand-in for Compose's AnnotatedString.Range under its short name: item a_2 from b to c (exclusive). */
package u2

class e_2(@JvmField val a_2: Any?, @JvmField val b: Int, @JvmField val c: Int)
