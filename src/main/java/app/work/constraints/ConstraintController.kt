package app.work.constraints

/** Watches one constraint through [tracker]. */
class ConstraintController(@JvmField val tracker: Tracker) {
    /** Tracks a constraint's state for its [listeners], guarded by [lock]. */
    abstract class Tracker {
        @JvmField val lock = Any()
        @JvmField val listeners: MutableSet<ConstraintListener> = LinkedHashSet()
        @JvmField var state: Any? = null

        abstract fun readState(): Any?

        abstract fun startTracking()

        abstract fun stopTracking()
    }
}
