/* Stand-in for kotlin-reflect's constant values (array value, class literal), under their short names. */
package Nj

class a(@JvmField val value: kj.b_2)

class f_2(@JvmField val classId: Ij.b_2, @JvmField val arrayDimensions: Int)
