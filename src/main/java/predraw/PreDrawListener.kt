package predraw

import android.view.ViewTreeObserver

/**
 * A pre-draw listener that an edit text registers and removes again.
 */
fun interface PreDrawListener : ViewTreeObserver.OnPreDrawListener
