package app.selection

import app.text.Snapshot

/** The selection a key binding works on, starting from [value]. */
class StateHolder(
    @JvmField val value: Snapshot,
    @JvmField val layout: Any?,
    @JvmField val current: Any?,
    @JvmField val state: Any?
) {
    @JvmField var text: String = value.text
    @JvmField var selection: Long = value.selection
}
