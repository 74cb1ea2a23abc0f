package app.keyevents

import android.view.KeyEvent

/** A hardware key event. */
class KeyHolder(@JvmField val event: KeyEvent)
