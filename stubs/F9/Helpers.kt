/* Stand-in for the Install Referrer library's logger, under its short name. */
package F9

import android.util.Log

object E7_2 {
    @JvmStatic
    fun a(message: String) {
        Log.v("InstallReferrerClient", message)
    }
}
