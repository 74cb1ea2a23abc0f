package io.sentry.internal.debugmeta

import state.MutableValue

/**
 * A text field's undo state: the pending record in [X] and the history in [y].
 */
class c_2(pending: Any?, history: Any?) {
    @JvmField
    val X = MutableValue(pending)

    @JvmField
    val y: Any? = history
}
