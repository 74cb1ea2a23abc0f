package timing

/** A window of time: its start and length. */
class TimeWindow(@JvmField var start: Long, @JvmField val length: Long) {
    companion object {
        /** The start counted from [origin]; a start before the origin moves to it. */
        @JvmStatic
        fun resolveStart(origin: Long, start: Long) = maxOf(origin, start)
    }
}

/** A state that advances toward a target until it can go no further. */
class TimedState(@JvmField var origin: Long, @JvmField val target: Long) {
    @JvmField var finished = false
    @JvmField var now = origin

    /** Moves the origin to the current time. */
    fun refresh() {
        origin = now
    }

    /** Advances to [to], at most to [limit]; false once the target has been reached. */
    fun advanceTo(to: Long, limit: Long): Boolean {
        if (now >= to) return false
        now = minOf(to, limit)
        return true
    }
}
