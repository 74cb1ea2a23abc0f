/* Stand-in for kotlin-reflect's KProperty under its short name. */
package aj

class x_2(@JvmField val name: String)
