/* Stand-in for the rich-text library's list of span extractors, under its short name. */
package Lk

class x_2(@JvmField val a: ArrayList<Vb.a>)
