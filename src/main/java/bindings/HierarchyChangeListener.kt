package bindings

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import app.splashscreen.SplashController

/**
 * Watches the decor view for the platform's splash view: once it is added, the controller notes
 * whether the window fits the system windows, and the listener detaches itself.
 */
class HierarchyChangeListener(
    @JvmField val owner: SplashController,
    @JvmField val kind: Int,
    @JvmField val activity: Activity
) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View, child: View) {
        if (child is SplashScreenView) {
            owner.decorFitsSystemWindows = child.rootWindowInsets == null || child.fitsSystemWindows
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View, child: View) {}
}
