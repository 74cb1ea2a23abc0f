/* Stand-in for a renamed Compose inline value class box (packed long). */
package O1

class a(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun a(packed: Long): a = a(packed)
    }
}
