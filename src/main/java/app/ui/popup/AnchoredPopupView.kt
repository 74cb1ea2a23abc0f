package app.ui.popup

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** A popup that follows [anchor]; [lastLocation] is the anchor's last screen position. */
abstract class AnchoredPopupView(context: Context, @JvmField val anchor: View) : FrameLayout(context) {
    @JvmField val lastLocation = IntArray(2)

    abstract fun updatePosition()
}
