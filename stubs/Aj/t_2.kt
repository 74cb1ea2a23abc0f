/* Stand-in for Fresco's entry-state observer that the frame cache keeps, under its short name. */
package Aj

class t_2(@JvmField val kind: Int, @JvmField val owner: Any?)
