/* Stand-ins for Compose text input's offset helpers and settings, renamed; without an emoji library there is no boundary finder. */
package textinput

import shared.TextBoundaryFinder

object TextOffsets {
    @JvmStatic
    fun boundaryFinder(): TextBoundaryFinder? = null

    /** The offset one code point after [offset], or -1 at the end of [text]. */
    @JvmStatic
    fun nextOffset(offset: Int, text: String): Int = if (offset >= text.length) -1 else text.offsetByCodePoints(offset, 1)
}

object TextSettings {
    @JvmField
    var defaultValue = 0
}
