/* Stand-ins for the rich-text library's link extractor and link span, under their short names. */
package Ub

class d_2 : Vb.a

/** A link span over [a], the link's URL. */
class b_2(@JvmField val a: String)
