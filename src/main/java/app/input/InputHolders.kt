package app.input

import android.view.View

/** Supplies a value when asked. */
fun interface Provider {
    fun get(): Any?
}

/** The view whose input method manager a task looks up. */
class ViewWrapper(@JvmField val view: View)

/** The view an input connection is opened on. */
class InputHolder(@JvmField val view: View)
