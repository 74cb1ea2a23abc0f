package app.splashscreen

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/**
 * The view that shows an activity's splash screen; remove takes it off the window.
 */
class SplashViewImpl(@JvmField val activity: Activity) {
    @JvmField
    var splashScreenView: View? = null

    fun remove() {
        val view = splashScreenView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
