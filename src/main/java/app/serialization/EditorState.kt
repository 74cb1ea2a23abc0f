package app.serialization

import io.sentry.internal.debugmeta.c_2

/**
 * A text field's state: its text and packed selection, and its undo state.
 */
class EditorState(text: String, selection: Long, val undoState: c_2) {
    class Value(val text: CharSequence, val selection: Long)

    val current = Value(text, selection)
}
