package app.calendar

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.AnimatedVisibilityScopeImpl
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember

/**
 * Builds the visibility content for [stateForContent]. It installs the dispose effect,
 * records the visibility scope's value for that state and renders [content] in a
 * remembered scope.
 */
fun <S> animatedContentItem(
    tracker: G1.t_2,
    stateForContent: S,
    rootScope: ContentRootScope,
    content: @Composable ItemContentScope.(targetState: S) -> Unit
): @Composable AnimatedVisibilityScope.() -> Unit = {
    val disposeEffect = remember(tracker, stateForContent, rootScope) {
        // The effect is remembered per tracker, state and root scope, so recomposition reuses one
        // instance. DisposableEffect is keyed on this visibility scope and that instance, and
        // restarts when either changes.
        ContentDisposeEffect(tracker, stateForContent, rootScope, 0)
    }
    DisposableEffect(this, disposeEffect)

    // Store the visibility scope's value under the state this content shows.
    rootScope.scopeValues.put(stateForContent, (this as AnimatedVisibilityScopeImpl).a)

    val scope = remember { ItemContentScope() }
    content(scope, stateForContent)
}
