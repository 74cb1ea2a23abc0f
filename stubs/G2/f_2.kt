/* Stand-in for a boxed Compose Dp under its short name (x the value). */
package G2

class f_2(@JvmField val x: Float)
