package fonts

import android.graphics.Typeface

/** Passes a loaded typeface to its callback. */
class FontCallbackRelay(private val callback: (Typeface) -> Unit) {
    fun deliverTypeface(typeface: Typeface) = callback(typeface)
}
