/* Stand-in for React Native's ReactActivity: starts the application's React host and shows the React root view; the JavaScript engine is not rebuilt, so back presses go straight to the default handling. */
package base

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

open class BaseActivity : Activity() {

    val reactHost: ReactHost
        get() = (application as HostApplication).reactHost

    open fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        invokeDefaultOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        reactHost.start()
        setContentView(FrameLayout(this))
        ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
    }

    override fun onResume() {
        super.onResume()
        reactHost.onHostResume(this)
    }
}
