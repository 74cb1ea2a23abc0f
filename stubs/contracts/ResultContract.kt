/* Stand-in for Expo modules core's activity result contract (AppContextActivityResultContract). */
package contracts

import android.content.Intent
import appcompat.HostActivity
import java.io.Serializable

interface ResultContract {
    fun createIntent(activity: HostActivity, input: Serializable): Intent

    fun parseResult(input: Serializable, resultCode: Int, intent: Intent?): Any?
}
