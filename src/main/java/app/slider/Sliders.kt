package app.slider

import app.runtime.IntState

/**
 * Measures a stepped slider: the length of one step in pixels and the number of steps; the
 * selected index is kept in [indexState], the step a drag started from in [config].
 */
class SliderMeasure(private val stepLength: Int, private val stepCount: Int, @JvmField val config: Config, @JvmField val indexState: IntState) {
    class Config(@JvmField val stepState: Any?)

    fun sliderLength(): Int = stepLength

    /** [index] kept within 0 and the last step. */
    fun coerceIndex(index: Int): Int = index.coerceIn(0, maxOf(stepCount - 1, 0))
}

class SliderHolder(@JvmField val measure: SliderMeasure)
