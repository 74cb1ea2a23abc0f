package splash

import androidx.lifecycle.SplashScreen
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

/**
 * The main activity's splash screen, and whether React has drawn its first content; until then
 * the splash stays on screen.
 */
object SplashScreenState {
    @JvmField
    var splashScreen: SplashScreen? = null

    @Volatile
    @JvmField
    var contentAppeared: Boolean = false

    @JvmField
    val markerListener = ReactMarker.MarkerListener { name, _, _ ->
        if (name == ReactMarkerConstants.CONTENT_APPEARED) {
            contentAppeared = true
        }
    }
}
