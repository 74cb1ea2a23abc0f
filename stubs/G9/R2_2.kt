/* Stand-in for React Native's soft exception logger, under its short name. */
package G9

import android.util.Log

object R2_2 {
    @JvmStatic
    fun a(context: Any?, message: String) {
        Log.w("ReactNative", message)
    }
}
