/* Stand-in for Sentry's vendored gson JsonReader over one token: Y = nextInt, V = nextLong, Z = nextDouble. */
package io.sentry.vendor.gson.stream

class JsonReader(private val token: String) {
    fun Y(): Any = token.toInt()

    fun V(): Number = token.toLong()

    fun Z(): Number = token.toDouble()
}
