package work

/**
 * A work request as enqueued: its spec.
 */
class WorkSpecInfo(@JvmField val workSpec: WorkSpec)

/** What a unit of work runs under. */
class WorkSpec(@JvmField val constraints: Constraints)

/** The conditions a unit of work waits for: here the content URIs that trigger it. */
class Constraints(private val contentUriTriggers: Set<String>) {
    fun hasContentUriTriggers(): Boolean = contentUriTriggers.isNotEmpty()
}

/** WorkManager settings: the most workers with content URI triggers at once. */
class Configuration(@JvmField val maxContentUriWorkers: Int)
