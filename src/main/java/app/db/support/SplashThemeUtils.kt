package app.db.support

import android.content.res.Resources
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowInsetsController

/**
 * Applies the theme's light status and navigation bar settings to the window of the decor view.
 */
object SplashThemeUtils {
    @JvmStatic
    fun applyThemeAttributes(theme: Resources.Theme, decorView: ViewGroup, tmp: TypedValue) {
        val controller = decorView.windowInsetsController ?: return
        var appearance = 0
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, tmp, true) && tmp.data != 0) {
            appearance = appearance or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        }
        if (theme.resolveAttribute(android.R.attr.windowLightNavigationBar, tmp, true) && tmp.data != 0) {
            appearance = appearance or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        }
        controller.setSystemBarsAppearance(
            appearance,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        )
    }
}
