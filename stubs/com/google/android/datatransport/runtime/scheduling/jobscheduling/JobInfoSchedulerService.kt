/* Stand-in for datatransport's JobInfoSchedulerService (x = a static state int). */
package com.google.android.datatransport.runtime.scheduling.jobscheduling

import android.app.job.JobParameters
import android.app.job.JobService

class JobInfoSchedulerService : JobService() {
    override fun onStartJob(params: JobParameters?) = false

    override fun onStopJob(params: JobParameters?) = false

    companion object {
        @JvmField var x = 0
    }
}
