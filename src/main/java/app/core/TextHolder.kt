package app.core

import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Holds the text view that an animation updates, weakly, so the animation does not keep it alive.
 */
class TextHolder(view: TextView) {
    @JvmField
    val viewRef: WeakReference<TextView> = WeakReference(view)
}
