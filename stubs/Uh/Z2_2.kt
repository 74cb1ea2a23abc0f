/* Stand-in for Compose's shape built from a path, under its short name. */
package Uh

class Z2_2(@JvmField val kind: Int, @JvmField val path: P1.Path) : P1.Q_2
