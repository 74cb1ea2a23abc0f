/* Stand-in for React Native's ReactActivity: the activity that shows the app's React root view; the JavaScript engine is not rebuilt, so back presses go straight to the default handling. */
package base

import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

open class BaseActivity : Activity() {

    open fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        invokeDefaultOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rootView = FrameLayout(this)
        setContentView(rootView)
        ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED)
    }
}
