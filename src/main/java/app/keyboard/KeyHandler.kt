/*
 * Gathers what hardware-key handling needs from a text field: its selection, editability,
 * typed-key reader, key mapping, text snapshot, layout and history. KeyMapping turns a KeyEvent
 * into a Binding that is applied against this handler.
 */
package app.keyboard

import android.view.KeyEvent
import app.text.Snapshot

/** A text field's hardware-key input. */
interface KeyHandler {
    val selectionState: SelectionState
    val editable: Boolean
    val typedKeys: TypedKeys
    val keyMapping: KeyMapping
    val value: Snapshot
    val layout: Any?
    val textState: TextState
    val history: History?

    fun applyCommands(commands: List<Any?>)

    fun onValueChange(value: Snapshot)

    interface SelectionState {
        var cachedValue: Any?
    }

    interface KeyMapping {
        /**
         * Null means the event maps to no command.
         */
        fun map(event: KeyEvent): Binding?
    }

    /** A key command; apply tells whether it was handled. */
    interface Binding {
        val requiresEditable: Boolean

        fun apply(handler: KeyHandler, holder: app.selection.StateHolder): Boolean
    }

    interface TextState {
        fun current(): Any?
    }

    interface History {
        var dirty: Boolean
    }
}
