package app.ui.animation

import kotlin.coroutines.CoroutineContext

/** A motion policy placed in a coroutine context. */
interface AnimationPolicy : CoroutineContext.Element {
    object Key : CoroutineContext.Key<AnimationPolicy>
}
