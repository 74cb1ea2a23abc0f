/*
 * Runs when the splash screen finishes. Below API 33 it restores the window's system bar setup
 * from the activity theme, then passes the splash view to the exit callback, wrapped in a
 * SplashViewProvider.
 */
package app.splashscreen

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowManager
import android.window.SplashScreen
import android.window.SplashScreenView
import app.db.support.SplashThemeUtils
import callback.ExitCallback
import com.cyroria.cherrystudio_app.MainActivity
import provider.SplashViewProvider

class SplashExitListener(
    @JvmField val owner: SplashController,
    @JvmField val listener: ExitCallback
) : SplashScreen.OnExitAnimationListener {

    override fun onSplashScreenExit(view: SplashScreenView) {
        val activity = owner.activity as MainActivity
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Re-apply the system bar settings from the activity theme
            val window = activity.window
            val theme = activity.theme
            val tmp = TypedValue()
            // resolveAttribute returns false when the theme lacks the attribute, which leaves the
            // window's current color in place. tmp is reused across lookups, so each branch reads
            // data right after its own call.
            if (theme.resolveAttribute(android.R.attr.statusBarColor, tmp, true)) {
                window.statusBarColor = tmp.data
            }
            if (theme.resolveAttribute(android.R.attr.navigationBarColor, tmp, true)) {
                window.navigationBarColor = tmp.data
            }
            if (theme.resolveAttribute(android.R.attr.windowDrawsSystemBarBackgrounds, tmp, true)) {
                // A resolved boolean attribute stores false as 0, so any nonzero data turns the
                // flag on.
                if (tmp.data != 0) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
            val decorView = window.decorView as ViewGroup
            SplashThemeUtils.applyThemeAttributes(theme, decorView, tmp)
            // Detaches the listener that SplashController.configureWindow installed, so it no
            // longer fires after the splash has exited.
            decorView.setOnHierarchyChangeListener(null)
            window.setDecorFitsSystemWindows(owner.decorFitsSystemWindows)
        }
        // The view is stored on the provider's impl before the callback runs, so the callback
        // receives the provider with the view already set.
        val viewProvider = SplashViewProvider(activity)
        viewProvider.impl.splashScreenView = view
        listener.accept(viewProvider)
    }
}
