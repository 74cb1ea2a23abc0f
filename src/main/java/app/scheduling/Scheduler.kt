package app.scheduling

import app.repo.Repository

/**
 * Runs the steps of a pipeline against a repository; kind picks the step.
 */
interface Scheduler {
    suspend fun step(kind: Int, repository: Repository)
}
