package animation

import kotlinx.coroutines.flow.StateFlow

/**
 * An animated offset: the target it moves to and the animator that moves it.
 */
class AnimatedState(@JvmField val targetOffset: StateFlow<Any?>, @JvmField val animator: Animator) {
    fun interface Animator {
        /** Animates to the offset packed as two floats (x high, y low). */
        fun animate(packedOffset: Long): Any?
    }
}
