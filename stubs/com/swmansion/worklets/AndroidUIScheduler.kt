/* Stand-in for react-native-worklets' AndroidUIScheduler: queued UI jobs, run by a(self) on the UI thread while the scheduler is active. */
package com.swmansion.worklets

import com.facebook.react.bridge.UiThreadUtil

class AndroidUIScheduler {
    @JvmField var active = true
    val jobs = ArrayDeque<Runnable>()

    /** The UI-thread runnable that runs the queued jobs. */
    private val uiThreadRunnable = DispatchTask(0, this)

    /** Queues a job and asks the UI thread to run the queue (the engine's scheduleOnUI). */
    fun scheduleOnUI(job: Runnable) {
        synchronized(this) { jobs.addLast(job) }
        scheduleTriggerOnUI()
    }

    fun scheduleTriggerOnUI() {
        UiThreadUtil.a().post(uiThreadRunnable)
    }

    fun deactivate() {
        synchronized(this) { active = false }
    }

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
