/* Stand-in for Sentry's vendored gson JsonReader over one token. */
package io.sentry.vendor.gson.stream

class JsonReader(private val token: String) {
    fun nextInt(): Any = token.toInt()

    fun nextLong(): Number = token.toLong()

    fun nextDouble(): Number = token.toDouble()
}
