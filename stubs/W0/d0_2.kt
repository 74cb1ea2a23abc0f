/* Stand-in for a Compose text field decoration state under its short name: s and t are its focus and hover flags. */
package W0

class d0_2(@JvmField val s: s1.N0_2, @JvmField val t: s1.N0_2)
