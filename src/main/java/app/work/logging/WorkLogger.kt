/*
 * Sends debug messages to Android's Log under a caller-given tag, through one eagerly created
 * shared instance.
 */
package app.work.logging

import android.util.Log

/** WorkManager's logger. */
class WorkLogger private constructor() {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    companion object {
        private val instance = WorkLogger()

        @JvmStatic
        fun get(): WorkLogger = instance
    }
}
