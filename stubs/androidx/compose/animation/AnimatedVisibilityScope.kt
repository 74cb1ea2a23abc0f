/* Stand-ins for Compose animation's AnimatedVisibilityScope and its implementation; a is the transition it shows. */
package androidx.compose.animation

interface AnimatedVisibilityScope

class AnimatedVisibilityScopeImpl(@JvmField val a: Any?) : AnimatedVisibilityScope
