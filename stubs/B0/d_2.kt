/* Stand-in for Compose animation-core's animate and spring under their short name: the animation ends at once. */
package B0

import kotlin.coroutines.Continuation

object d_2 {
    /** A spring spec. */
    class Spring(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Any?)

    @JvmStatic
    fun v(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, @Suppress("UNUSED_PARAMETER") mask: Int): Spring =
        Spring(dampingRatio, stiffness, visibilityThreshold)

    /** Animates from [initial] to [target]: [block] gets the end value and no velocity. */
    @JvmStatic
    fun d(initial: Float, target: Float, initialVelocity: Float, spec: Any?, block: (Float, Float) -> Unit, cont: Continuation<Any?>): Any? {
        block(target, 0.0f)
        return Unit
    }
}
