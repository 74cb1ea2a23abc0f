// Stands in for a Compose Material slider helper that R8 moved into io.sentry.config: the thumb's packed track offset.
package io.sentry.config

import app.slider.ModeHolder

object a {
    /** The x offset of value on a track of this width, packed with y 0 as a Compose Offset. */
    @JvmStatic
    fun a(track: Float, mode: ModeHolder, range: ClosedFloatingPointRange<Float>, value: Float): Long {
        val fraction = if (range.endInclusive == range.start) 0f else (value - range.start) / (range.endInclusive - range.start)
        return (java.lang.Float.floatToRawIntBits(track * fraction.coerceIn(0f, 1f)).toLong() shl 32)
    }
}
