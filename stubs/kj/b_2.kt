/* Stand-in for kotlin-reflect's list of annotation argument values. */
package kj

class b_2(@JvmField val values: List<Any?>)
