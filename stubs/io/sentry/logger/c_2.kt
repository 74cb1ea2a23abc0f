/* Stand-in for Sentry's logger batch processor: Z is its executor, flushed with a timeout taken from the options y. */
package io.sentry.logger

import io.sentry.SentryOptions

class c_2(@JvmField val y: SentryOptions, @JvmField val Z: Flusher) {
    fun interface Flusher {
        fun c(timeoutMillis: Long)
    }
}
