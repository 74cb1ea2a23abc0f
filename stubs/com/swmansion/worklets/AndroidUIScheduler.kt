/* Stand-in for react-native-worklets' AndroidUIScheduler: queued UI jobs, run by a(self) while the scheduler is active. */
package com.swmansion.worklets

class AndroidUIScheduler {
    @JvmField var active = true
    val jobs = ArrayDeque<Runnable>()

    companion object {
        /** The UI-thread runnable's body: runs the queued jobs unless the scheduler was deactivated. */
        @JvmStatic
        fun a(scheduler: AndroidUIScheduler) {
            synchronized(scheduler) {
                if (scheduler.active) {
                    while (scheduler.jobs.isNotEmpty()) scheduler.jobs.removeFirst().run()
                }
            }
        }
    }
}
