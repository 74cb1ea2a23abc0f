package splashimpl

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import app.db.support.SplashThemeUtils
import callback.ExitCallback
import provider.SplashViewProvider

/**
 * The splash screen of an activity before API 31: the window background stands for the splash,
 * and a view drawn over the content plays the exit. The API 31 implementation,
 * app.splashscreen.SplashController, overrides the window and exit steps.
 */
open class DelegateSource(@JvmField val activity: Activity) {

    @JvmField
    var exitListener: ExitCallback? = null

    fun install() {
        configureWindow()
    }

    fun setExitAnimationListener(listener: ExitCallback) {
        exitListener = listener
        installExitListener(listener)
    }

    open fun installExitListener(listener: ExitCallback) {
        val decorView = activity.window.decorView as ViewGroup
        // The splash view copies the window background and covers the content until the listener
        // removes it.
        val splashView = View(activity)
        splashView.background = decorView.background
        decorView.addView(splashView)
        val provider = SplashViewProvider(activity)
        provider.impl.splashScreenView = splashView
        listener.accept(provider)
    }

    open fun configureWindow() {
        applyTheme(activity.theme, TypedValue())
    }

    fun applyTheme(theme: Resources.Theme, tmp: TypedValue) {
        SplashThemeUtils.applyThemeAttributes(theme, activity.window.decorView as ViewGroup, tmp)
    }
}
