package app.bindings

import app.keyboard.KeyHandler
import app.selection.StateHolder
import kotlin.jvm.internal.Ref

/** Runs [binding] on a selection; a binding the handler does not take clears [fired]. */
class BindingAction(
    private val binding: KeyHandler.Binding,
    private val handler: KeyHandler,
    private val fired: Ref.BooleanRef,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : (StateHolder) -> Unit {
    override fun invoke(holder: StateHolder) {
        if (!binding.apply(handler, holder)) fired.element = false
    }
}
