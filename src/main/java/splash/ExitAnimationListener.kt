package splash

import callback.ExitCallback
import provider.SplashViewProvider

/**
 * Fades the splash view out over the given number of milliseconds, then removes it.
 */
class ExitAnimationListener(@JvmField val duration: Long) : ExitCallback {
    override fun accept(provider: SplashViewProvider) {
        val impl = provider.impl
        val view = impl.splashScreenView ?: return
        view.animate().alpha(0f).setDuration(duration).withEndAction { impl.remove() }.start()
    }
}
