package callback

import provider.SplashViewProvider

/**
 * Told when the splash screen starts to leave, with the view that shows it.
 */
fun interface ExitCallback {
    fun accept(provider: SplashViewProvider)
}
