/* Stand-in for Compose animation-core's Animatable (Float form), tween, infiniteRepeatable, RepeatMode and LinearEasing: a frame clock of 16 ms delays drives the value. */
package androidx.compose.animation.core

import kotlinx.coroutines.delay

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { it }

enum class RepeatMode { Restart, Reverse }

interface AnimationSpec

class TweenSpec(val durationMillis: Int, val easing: Easing) : AnimationSpec

class InfiniteRepeatableSpec(val animation: TweenSpec, val repeatMode: RepeatMode) : AnimationSpec

fun tween(durationMillis: Int, easing: Easing = LinearEasing): TweenSpec = TweenSpec(durationMillis, easing)

fun infiniteRepeatable(animation: TweenSpec, repeatMode: RepeatMode = RepeatMode.Restart): InfiniteRepeatableSpec =
    InfiniteRepeatableSpec(animation, repeatMode)

class Animatable(initialValue: Float) {
    var value: Float = initialValue
        private set
    private var lower = Float.NEGATIVE_INFINITY
    private var upper = Float.POSITIVE_INFINITY

    fun updateBounds(lowerBound: Float, upperBound: Float) {
        lower = lowerBound
        upper = upperBound
        value = value.coerceIn(lower, upper)
    }

    /** Runs the animation from the current value, calling [block] each frame; an infinite one ends only by cancellation. */
    suspend fun animateTo(targetValue: Float, animationSpec: AnimationSpec, block: (Animatable.() -> Unit)? = null) {
        // Compose's animateTo cancels a running one and returns an AnimationResult; neither
        // happens here.
        val tween = (animationSpec as? InfiniteRepeatableSpec)?.animation ?: animationSpec as TweenSpec
        var from = value
        var to = targetValue
        var elapsed = 0L
        while (true) {
            val fraction = if (tween.durationMillis <= 0) 1f else (elapsed.toFloat() / tween.durationMillis).coerceAtMost(1f)
            // Values out of bounds are clamped and the run goes on; Compose ends an animation that
            // reaches a bound.
            value = (from + (to - from) * tween.easing.transform(fraction)).coerceIn(lower, upper)
            block?.invoke(this)
            if (fraction >= 1f) {
                val repeat = animationSpec as? InfiniteRepeatableSpec ?: return
                if (repeat.repeatMode == RepeatMode.Reverse) to = from.also { from = to }
                elapsed = 0L
                continue
            }
            delay(16)
            elapsed += 16
        }
    }
}
