/* Stand-in for a renamed Compose inline value class box (packed IntOffset). */
package G2

class l(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun l(packed: Long): l = l(packed)
    }
}
