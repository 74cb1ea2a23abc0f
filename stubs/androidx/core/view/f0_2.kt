/* Stand-in for androidx.core's ActivityManagerCompat-style helper f0_2: j reads the historical process exit reasons of a package. */
package androidx.core.view

import android.app.ActivityManager
import android.app.ApplicationExitInfo

object f0_2 {
    @JvmStatic
    fun j(manager: ActivityManager, packageName: String): List<ApplicationExitInfo> = manager.getHistoricalProcessExitReasons(packageName, 0, 0)
}
