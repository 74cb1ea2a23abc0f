/* Stand-in for jose4j's JWE header and algorithm, under their short names. */
package zl

class b_2(private val name: String) {
    fun B(): String = name
}

class a(@JvmField val x: b_2)
