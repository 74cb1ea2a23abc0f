package app.keyboard

import android.view.KeyEvent
import app.keyevents.KeyCodes

/** Reads the character a typed key yields. */
class TypedKeys {
    /** The key's Unicode code point, or null when it yields none. */
    fun codePoint(event: KeyEvent): Int? = event.unicodeChar.takeIf { it != 0 }

    companion object {
        /** A key down that yields a printable character. */
        @JvmStatic
        fun isTyped(event: KeyEvent): Boolean =
            KeyCodes.type(event) == 2 && event.unicodeChar != 0 && !Character.isISOControl(event.unicodeChar)
    }
}
