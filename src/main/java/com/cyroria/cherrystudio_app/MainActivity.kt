/*
 * Hosts the React activity and sets up its splash screen before the base activity is created.
 * onCreate installs the splash and publishes it through SplashScreenState for the marker and
 * exit-animation listeners. It then creates the base activity and applies the orientation
 * resource.
 */
package com.cyroria.cherrystudio_app

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.SplashScreen
import base.BaseActivity
import com.facebook.react.bridge.ReactMarker
import expo.modules.splashscreen.SplashScreenOptions
import listeners.PreDrawListener
import splash.ActivityCallbacks
import splash.ExitAnimationListener
import splash.SplashScreenState
import splashimpl.DelegateSource

class MainActivity : BaseActivity() {

  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // On API R and below, moving the task back keeps the activity alive; false means it is not
      // the task root, so default handling runs instead.
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
      return
    }
    super.invokeDefaultOnBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    val splashScreen = SplashScreen(this)
    (splashScreen.impl as DelegateSource).install()

    SplashScreenState.splashScreen = splashScreen

    ReactMarker.addListener(SplashScreenState.markerListener)

    val content = findViewById<View>(android.R.id.content)
    content.viewTreeObserver.addOnPreDrawListener(PreDrawListener(1, content))

    val splashOptions = SplashScreenOptions()

    SplashScreenState.splashScreen?.let {
      (it.impl as DelegateSource).setExitAnimationListener(ExitAnimationListener(splashOptions.duration))
    }

    if (Build.VERSION.SDK_INT in Build.VERSION_CODES.S until Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      application.registerActivityLifecycleCallbacks(ActivityCallbacks(this, application, 0))
    }

    // The saved bundle is not passed on, so the superclass restores no prior state.
    super.onCreate(null)

    requestedOrientation = resources.getInteger(R.integer.app_orientation)
  }
}
