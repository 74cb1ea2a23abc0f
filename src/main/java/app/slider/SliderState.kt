package app.slider

import holders.ValueState

enum class SliderMode { Touch, Drag }

/** Holds the current mode in a state. */
class ModeHolder(@JvmField val current: ValueState)

/** A slider: its track, range, mode and value. */
class SliderState(
    @JvmField val locked: Boolean,
    @JvmField val modeHolder: ModeHolder,
    @JvmField val track: Float,
    @JvmField val range: ClosedFloatingPointRange<Float>,
    @JvmField val valueState: ValueState
)
