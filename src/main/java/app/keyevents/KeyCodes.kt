package app.keyevents

import android.view.KeyEvent

/** Key event types: 1 key up, 2 key down, 0 anything else. */
object KeyCodes {
    @JvmStatic
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
