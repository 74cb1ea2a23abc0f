/* Stand-in for a boxed Compose IntOffset under its short name (a packed). */
package G2

class j_2(@JvmField val a: Long)
