/* Stand-in for Fresco's cache key, under its short name. */
package I5

data class a(val uri: String)
