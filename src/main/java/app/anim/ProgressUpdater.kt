package app.anim

import androidx.compose.animation.core.Animatable
import app.task.dispatch.PagerOwner

/** Per-frame block of an animation: kind 25 hands the animated value to the owner's progress. */
class ProgressUpdater(@Suppress("UNUSED_PARAMETER") kind: Int, private val owner: PagerOwner) : (Animatable) -> Unit {
    override fun invoke(animatable: Animatable) = owner.progress.update(animatable.value)
}
