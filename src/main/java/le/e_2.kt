package le

import java.time.Instant

/** ISO-8601 timestamps of the app-metrics store. */
object e_2 {
    /** Now. */
    @JvmStatic
    fun d(): String = Instant.now().toString()

    /** Nanoseconds since the epoch of [timestamp]. */
    @JvmStatic
    fun e(timestamp: String): Long = Instant.parse(timestamp).let { it.epochSecond * 1_000_000_000L + it.nano }
}
