/* Stand-in for Compose's SpanStyle under its short name: c merges another style over this one. */
package u2

class G_2(@JvmField val values: Map<String, Any?>) {
    fun c(other: G_2?): G_2 = if (other == null) this else G_2(values + other.values)
}
