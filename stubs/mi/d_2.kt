/* Stand-in for a renamed import outcome: a the record, b whether it was new. */
package mi

class d_2(@JvmField val a: Any?, @JvmField val b: Boolean)
