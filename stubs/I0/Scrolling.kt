/* Stand-ins for Compose foundation's scroll scope (l1_2: a scrolls by a delta), a scroll-by-page owner (n1_2: g gives the distance) and its animation step (Z0_2), under their short names. */
package I0

import kotlin.jvm.internal.Ref

interface l1_2 {
    fun a(delta: Float): Float
}

interface n1_2 {
    fun g(packed: Long): Float
}

/** Scrolls [scope] by the change of the animated value since the last frame, kept in [previous]. */
class Z0_2(
    private val previous: Ref.FloatRef?,
    @Suppress("UNUSED_PARAMETER") owner: n1_2,
    private val scope: l1_2?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        val ref = previous ?: return
        scope?.a(value - ref.element)
        ref.element = value
    }
}
