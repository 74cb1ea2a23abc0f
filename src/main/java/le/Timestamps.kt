package le

import java.time.Instant

/** ISO-8601 timestamps of the app-metrics store. */
object Timestamps {
    /** Now. */
    @JvmStatic
    fun now(): String = Instant.now().toString()

    /** Nanoseconds since the epoch of [timestamp]. */
    @JvmStatic
    fun toEpochNanos(timestamp: String): Long = Instant.parse(timestamp).let { it.epochSecond * 1_000_000_000L + it.nano }
}
