/* Stand-in for React Native's ReactActivity: starts the application's React host and shows the React root view; the JavaScript engine is not rebuilt, so back presses go straight to the default handling. */
package base

import android.content.Intent
import appcompat.HostActivity
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.ReactHost
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants

open class BaseActivity : HostActivity() {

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

    /** Hands a result to the host, as ReactActivity hands it to its delegate. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (reactHost as? com.facebook.react.runtime.ReactHostImpl)?.appContext?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        reactHost.onHostResume(this)
    }
}
