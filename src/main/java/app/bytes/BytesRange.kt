/*
 * Holds an integer start/end pair with value equality and a hash built from both fields, and
 * prints it as "start-end" using Numbers.format for each bound.
 */
package app.bytes

import app.provider.ConstantProvider

import formatting.Numbers

class BytesRange(
  val start: Int,
  val end: Int,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    // A null or any other class fails here, so equality needs the exact BytesRange class before
    // fields are compared.
    if (other?.javaClass != BytesRange::class.java) {
      return false
    }

    val bytesRange = other as BytesRange

    if (start != bytesRange.start) {
      return false
    }

    return end == bytesRange.end
  }

  override fun hashCode(): Int {
    var result = start
    // For start 2 and end 5 the hash is 2*31+5 = 67.
    result = result * 31 + end
    return result
  }

  override fun toString(): String {
    return "%s-%s".format(null, Numbers.format(start), Numbers.format(end))
  }

  companion object {
    val DEFAULT = lazy(ConstantProvider(1))
  }
}
