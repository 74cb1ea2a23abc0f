package app.camera

import kotlinx.coroutines.Job

/** A submitted camera request and the job that runs it. */
class SubmittedRequest(@JvmField val job: Job)
