/* Stand-in for the Install Referrer library's logger. */
package F9

import android.util.Log

object InstallReferrerCommons {
    @JvmStatic
    fun logVerbose(message: String) {
        Log.v("InstallReferrerClient", message)
    }
}
