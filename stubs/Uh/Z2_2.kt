/* Stand-in for Compose's shape built from a path, under its short name. */
package Uh

class Z2_2(@JvmField val kind: Int, @JvmField val path: P1.i_2) : P1.Q_2
