package views

import android.view.View

/**
 * Owns a view.
 */
interface ViewOwner {
    val view: View
}
