package F4

import android.util.Log

/**
 * WorkManager's logger: one shared instance, debug and warning lines through android.util.Log.
 */
class o_2 {
    /** Debug line. */
    fun a(tag: String, message: String) {
        Log.d(tag, message)
    }

    /** Warning line. */
    fun g(tag: String, message: String) {
        Log.w(tag, message)
    }

    companion object {
        private val logger = o_2()

        @JvmStatic
        fun d(): o_2 = logger
    }
}
