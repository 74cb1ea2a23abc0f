package fields

import kotlin.coroutines.Continuation

/**
 * A form field: whether its validation message is shown.
 */
class FieldState {
    @JvmField
    var shown: Boolean = false
}

object StateUtils {
    @JvmStatic
    fun isShown(state: FieldState): Boolean = state.shown
}

/** The coroutine body that validates a field and shows its message (kind 0). */
class ValidateLambda(@JvmField val state: FieldState, completion: Continuation<*>?, @JvmField val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        state.shown = true
        return Unit
    }
}
