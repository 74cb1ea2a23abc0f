package activity

/** An activity's host of work deferred until it is drawn; runDeferred runs and clears it. */
class ComponentHost {
    @JvmField val deferred = ArrayList<Runnable>()

    companion object {
        @JvmStatic
        fun runDeferred(host: ComponentHost) {
            val pending = host.deferred.toList()
            host.deferred.clear()
            pending.forEach { it.run() }
        }
    }
}

/** Runs the report that waits for the first draw; currentRunnable is that report. */
class DrawnReportExecutor {
    @JvmField var currentRunnable: Runnable? = null
}
