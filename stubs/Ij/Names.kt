/* Stand-in for kotlin-reflect's ClassId and Name, under their short names. */
package Ij

data class b_2(val fqName: String)

data class e_2(val name: String)
