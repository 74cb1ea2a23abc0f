package listeners

import android.view.View
import android.view.ViewTreeObserver
import splash.SplashScreenState

/**
 * Holds back the first draws of the view until React's content has appeared, so the splash
 * screen stays on screen; then it removes itself.
 */
class PreDrawListener(@JvmField val kind: Int, @JvmField val view: View) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (!SplashScreenState.contentAppeared) {
            return false
        }
        view.viewTreeObserver.removeOnPreDrawListener(this)
        return true
    }
}
