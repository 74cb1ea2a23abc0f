package app.ui

import holders.ValueState
import kotlinx.coroutines.CoroutineScope

/** An action to run, such as a rollback. */
fun interface Action {
    fun invoke()
}

/** A clip's playback progress. */
class ClipSource(@JvmField val progress: Progress) {
    fun interface Progress {
        fun value(): Float
    }
}

class Track(@JvmField val clip: Any?)

class TrackHolder(@JvmField val track: Track?)

enum class ExpansionValue { Collapsed, Expanded }

/** The expansion fraction as an animated value. */
class ExpansionState(@JvmField val fraction: Fraction) {
    fun interface Fraction {
        fun current(): Any
    }
}

class ExpandableItem(@JvmField val expanded: ValueState, @JvmField val callback: (() -> Unit)?)

fun interface ViewModelHolder {
    fun scope(): CoroutineScope
}
