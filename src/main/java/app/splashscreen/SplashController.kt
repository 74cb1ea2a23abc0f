/*
 * Prepares the activity's window for the splash screen and routes the splash exit to a callback.
 * configureWindow applies the theme and, below API 33, watches the decor view's children with
 * hierarchyListener. installExitListener wraps the callback in SplashExitListener, which later
 * reads decorFitsSystemWindows and detaches that listener.
 */
package app.splashscreen

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import callback.ExitCallback
import com.cyroria.cherrystudio_app.MainActivity
import splashimpl.DelegateSource
import bindings.HierarchyChangeListener

class SplashController(activity: MainActivity) : DelegateSource(activity) {

    @JvmField
    var decorFitsSystemWindows = true

    @JvmField
    val hierarchyListener = HierarchyChangeListener(this, 1, activity)

    override fun installExitListener(listener: ExitCallback) {
        (activity as MainActivity).splashScreen.setOnExitAnimationListener(
            SplashExitListener(this, listener)
        )
    }

    override fun configureWindow() {
        val activity = activity as MainActivity
        applyTheme(activity.theme, TypedValue())
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            val decorView = activity.getWindow().getDecorView() as ViewGroup
            decorView.setOnHierarchyChangeListener(hierarchyListener)
        }
    }
}
