package app.core

import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * Holds the text view that an animation updates, weakly, so the animation does not keep it alive;
 * it is also handed to pipeline consumers as an observer.
 */
class TextHolder(view: TextView) : pipeline.Observer {
    @JvmField
    val viewRef: WeakReference<TextView> = WeakReference(view)

    /** [value] times the font scale of the view's configuration, or unchanged once the view is gone. */
    fun scale(value: Float): Float = value * (viewRef.get()?.resources?.configuration?.fontScale ?: 1f)
}
