/* Stand-in for Sentry's logger batch processor: its executor service, closed with a timeout taken from its options. */
package io.sentry.logger

import io.sentry.SentryOptions

class LoggerBatchProcessor(@JvmField val options: SentryOptions, @JvmField val executorService: Flusher) {
    fun interface Flusher {
        fun close(timeoutMillis: Long)
    }
}
