// Stand-ins for renamed Compose animation types: a spring spec and an animation handle.
package app.animation

class Spring(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float)

class AnimationHandle(@JvmField var value: Any? = null)
