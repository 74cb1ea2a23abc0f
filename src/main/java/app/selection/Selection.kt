package app.selection

import app.text.InputKind

/** Which side of a selection handle points at its position. */
enum class Anchor { Left, Middle, Right }

/** A selection handle as semantics report it: which handle, where, anchored how, and whether it shows. */
data class SemanticsEntry(@JvmField val kind: InputKind, @JvmField val position: Long, @JvmField val anchor: Anchor, @JvmField val visible: Boolean)

/** Gives a handle's position. */
fun interface SemanticsSource {
    fun value(): Long
}

object SemanticsKeys {
    /** The key of a selection handle's info. */
    @JvmField val handleInfo = "SelectionHandleInfo"
}
