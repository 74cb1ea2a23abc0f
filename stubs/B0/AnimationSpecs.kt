/* Stand-in for Compose animation-core's AnimationVector, Animations, FloatAnimationSpec and VectorizedAnimationSpec, under their short names. */
package B0

/** A vector of floats, one per animated dimension. */
class p_2(private val values: FloatArray) {
    fun a(index: Int): Float = values[index]

    fun b(): Int = values.size

    fun c(): p_2 = p_2(FloatArray(values.size))

    fun e(value: Float, index: Int) {
        values[index] = value
    }
}

/** One float animation: value, velocity, duration and end velocity. */
interface B_2 {
    fun b(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun c(initialValue: Float, targetValue: Float, initialVelocity: Float): Long

    fun d(initialValue: Float, targetValue: Float, initialVelocity: Float): Float

    fun e(playTimeNanos: Long, initialValue: Float, targetValue: Float, initialVelocity: Float): Float
}

/** The float animation of each dimension. */
interface q_2 {
    fun get(index: Int): B_2
}

interface C0_2 {
    fun c(initialValue: p_2, targetValue: p_2, initialVelocity: p_2): Long

    fun h(eventTimeNanos: Long, previousVector: p_2, startVector: p_2, endVector: p_2): p_2

    fun r(eventTimeNanos: Long, previousVector: p_2, startVector: p_2, endVector: p_2): p_2

    fun y(previousVector: p_2, startVector: p_2, endVector: p_2): p_2
}
